/*
 * Handles /screload, reloading the config for senders with staff.reload and replying with the
 * configured prefix.
 */
package me.b15c.StaffChat;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ReloadExecutor implements CommandExecutor {

    public StaffChat pl;

    public ReloadExecutor(StaffChat pl) {
        this.pl = pl;
        // The object binds itself to the command, so constructing it in onEnable is enough.
        pl.getCommand("screload").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("screload")) {
            if (sender.hasPermission("staff.reload")) {
                // The config is reloaded first, so the confirmation uses the new prefix.
                pl.reloadConfig();
                utils.colorMsg(sender, pl.getConfig().getString("prefix") + " &fConfig reloaded");
            }
            else {
                utils.colorMsg(sender, pl.getConfig().getString("prefix") + " &cNo permission");
            }
        }
        // Always returns true, so Bukkit never prints the command's usage.
        return true;
    }
}
