// Stand-in for the Bukkit API: a head's owner and display name.
package org.bukkit.inventory.meta;

public class SkullMeta {

    private String owner;
    private String displayName;

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public String toString() {
        return "owner " + owner + ", name " + displayName;
    }
}
