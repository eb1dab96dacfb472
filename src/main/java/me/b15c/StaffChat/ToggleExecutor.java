/*
 * Handles /sctoggle. It flips whether a staff.chat player's ordinary chat is routed to staff chat
 * by adding or removing their UUID in the plugin's toggle list. ToggleListener reads that list on
 * each chat message.
 */
package me.b15c.StaffChat;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ToggleExecutor implements CommandExecutor {

    public StaffChat pl;

    public ToggleExecutor(StaffChat pl) {
        this.pl = pl;
        pl.getCommand("sctoggle").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("sctoggle")) {
            if (sender instanceof Player) {
                if (sender.hasPermission("staff.chat")) {
                    Player p = (Player) sender;
                    // Already toggled means switching off. The reply comes from toggleDisable or
                    // toggleEnable and is sent before the list changes.
                    if (pl.contains(p)) {
                        sender.sendMessage(utils.color(pl.getConfig().getString("toggleDisable")));
                        pl.remove(p);
                    } else {
                        sender.sendMessage(utils.color(pl.getConfig().getString("toggleEnable")));
                        pl.add(p);
                    }
                } else {
                    utils.colorMsg(sender, pl.getConfig().getString("prefix") + " &cNo permission");
                }
            } else {
                // Non-player senders get a server log line instead of a reply.
                pl.getLogger().info("Sorry console, you can't do that");
            }
        }
            return true;
    }
}
