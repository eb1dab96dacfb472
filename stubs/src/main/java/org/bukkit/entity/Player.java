// Stand-in for the Bukkit API: an online player; what it opens is printed and kept.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {

    public String displayName;
    public Inventory opened;

    public Player(String name, Collection<String> permissions) {
        super(name, permissions);
        displayName = name;
    }

    /** The same name always gives the same UUID, as on a server in offline mode. */
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + getName()).getBytes(StandardCharsets.UTF_8));
    }

    public String getDisplayName() {
        return displayName;
    }

    public void openInventory(Inventory inventory) {
        opened = inventory;
        System.out.println("[" + getName() + "] opens " + inventory);
    }
}
