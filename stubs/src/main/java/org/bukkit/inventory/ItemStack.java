// Stand-in for the Bukkit API: a stack of items, shown with its type, damage value and meta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {

    private final String type;
    private SkullMeta meta = new SkullMeta();

    public ItemStack(Material type, int amount, short damage) {
        this.type = type + ":" + damage;
    }

    public SkullMeta getItemMeta() {
        return meta;
    }

    public void setItemMeta(SkullMeta meta) {
        this.meta = meta;
    }

    @Override
    public String toString() {
        return type + " " + meta;
    }
}
