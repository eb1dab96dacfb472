// Stand-in for the Bukkit API: a titled inventory; its text shows the title and each filled slot.
package org.bukkit.inventory;

public class Inventory {

    private final String title;
    public final ItemStack[] items;

    public Inventory(int size, String title) {
        this.title = title;
        items = new ItemStack[size];
    }

    public int getSize() {
        return items.length;
    }

    public void clear() {
        java.util.Arrays.fill(items, null);
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder(title);
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null) {
                s.append("\n  slot ").append(i).append(": ").append(items[i]);
            }
        }
        return s.toString();
    }
}
