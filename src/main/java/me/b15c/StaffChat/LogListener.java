/*
 * Announces the joins and quits of players who hold staff.chat to every online player. It uses the
 * joinMessage or leaveMessage template from the config, with @p replaced by the player's name.
 * Nothing is sent unless logMessages is true. When the VanishNoPacket plugin is enabled and the
 * VanishNoPacket config flag is true, players that plugin reports as vanished are not announced.
 * StaffChat registers this listener only if logMessages was true at startup.
 */
package me.b15c.StaffChat;

import org.bukkit.Bukkit;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.kitteh.vanish.VanishPlugin;

public class LogListener implements Listener {


    StaffChat plugin;

    public LogListener(StaffChat instance) {
        plugin = instance;
    }

    ConsoleCommandSender console = Bukkit.getServer().getConsoleSender();

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        // The flag is read again on each event, so a /screload that turns it off stops the
        // announcements without unregistering the listener.
        if (plugin.getConfig().getBoolean("logMessages")) {
            Player p = e.getPlayer();
            if (p.hasPermission("staff.chat")) {
                // Both the plugin and the config flag must be on for the vanish check; otherwise
                // the else branch announces every staff player.
                if (plugin.getServer().getPluginManager().isPluginEnabled("VanishNoPacket") && plugin.getConfig().getBoolean("VanishNoPacket")) {
                    // The cast relies on the plugin registered under that name being a
                    // VanishPlugin.
                    VanishPlugin v = (VanishPlugin) plugin.getServer().getPluginManager().getPlugin("VanishNoPacket");
                    if (!v.getManager().isVanished(p)) {
                        for (Player pl : Bukkit.getOnlinePlayers()) {
                            // For joinMessage "&e@p joined" and player Alex, each online player,
                            // staff or not, gets "Alex joined" in yellow.
                            utils.colorMsg(pl, plugin.getConfig().getString("joinMessage").replace("@p", p.getName()));
                        }
                    }
                } else {
                    for (Player pl : Bukkit.getOnlinePlayers()) {
                        utils.colorMsg(pl, plugin.getConfig().getString("joinMessage").replace("@p", p.getName()));
                    }
                }

            }
        }
    }

    @EventHandler
    public void onLeave(PlayerQuitEvent e) {
        // Same checks as onJoin, using leaveMessage instead.
        if (plugin.getConfig().getBoolean("logMessages")) {
            Player p = e.getPlayer();
            if (p.hasPermission("staff.chat")) {
                if (plugin.getServer().getPluginManager().isPluginEnabled("VanishNoPacket") && plugin.getConfig().getBoolean("VanishNoPacket")) {
                    VanishPlugin v = (VanishPlugin) plugin.getServer().getPluginManager().getPlugin("VanishNoPacket");
                    if (!v.getManager().isVanished(p)) {
                        for (Player pl : Bukkit.getOnlinePlayers()) {
                            utils.colorMsg(pl, plugin.getConfig().getString("leaveMessage").replace("@p", p.getName()));
                        }
                    }
                } else {
                    for (Player pl : Bukkit.getOnlinePlayers()) {
                        utils.colorMsg(pl, plugin.getConfig().getString("leaveMessage").replace("@p", p.getName()));
                    }
                }
            }
        }
    }

}
