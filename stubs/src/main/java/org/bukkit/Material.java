// Stand-in for the Bukkit API: item types, of servers before 1.13.
package org.bukkit;

public enum Material {
    SKULL_ITEM
}
