// Stand-in for VanishNoPacket's manager: answers from the names of the players that were vanished.
package org.kitteh.vanish;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.entity.Player;

public class VanishManager {

    private final Set<String> vanished = new HashSet<>();

    public void vanish(String name) {
        vanished.add(name);
    }

    public boolean isVanished(Player player) {
        return vanished.contains(player.getName());
    }
}
