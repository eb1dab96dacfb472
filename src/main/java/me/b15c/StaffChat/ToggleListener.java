/*
 * For players in the toggle list, catches their ordinary chat, rebuilds it as a staff-chat line
 * and sends it to every online staff.chat holder. The public message is cancelled. On quit the
 * player is removed from the list, so they rejoin with normal chat.
 */
package me.b15c.StaffChat;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class ToggleListener implements Listener {

    private StaffChat pl;

    public ToggleListener(StaffChat pl) {
        this.pl = pl;
        // Registers itself, so construction in onEnable is enough.
        pl.getServer().getPluginManager().registerEvents(this, pl);
    }

    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {
        // This event may fire off the main thread; the shared Vector's synchronized methods guard
        // the lookup.
        if (pl.contains(e.getPlayer())) {
            String s;
            if (pl.getConfig().getBoolean("nicknames")) {
                s = utils.color(pl.getConfig().getString("prefix")) + " " + e.getPlayer().getDisplayName() + utils.color(pl.getConfig().getString("separator")) + utils.color(pl.getConfig().getString("color")) + e.getMessage();
            } else {
                s = utils.color(pl.getConfig().getString("prefix")) + " " + utils.color(pl.getConfig().getString("name_color")) + e.getPlayer().getName() + utils.color(pl.getConfig().getString("separator")) + utils.color(pl.getConfig().getString("color")) + e.getMessage();
            }

            for (Player p : Bukkit.getOnlinePlayers()) {
                if (p.hasPermission("staff.chat")) {
                    // The whole line is translated again here, so & codes in the player's message
                    // become colors, unlike /sc.
                    utils.msg(p, utils.color(s));
                }
            }
            // Cancelling stops the same message from also reaching public chat.
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void onLeave(PlayerQuitEvent e) {
        if (pl.contains(e.getPlayer())) {
            pl.remove(e.getPlayer());
        }
    }

}
