/*
 * Handles /sc. It joins the arguments into one message, builds a line from the configured prefix,
 * the sender's name, the separator and the color, then sends it to every online holder of
 * staff.chat. The sender receives it too if they hold staff.chat. Non-player senders only get a
 * refusal on the console.
 */
package me.b15c.StaffChat;

import com.google.common.base.Joiner;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class StaffChatExecutor implements CommandExecutor {

    private StaffChat pl;

    public StaffChatExecutor(StaffChat pl) {
        this.pl = pl;
        pl.getCommand("sc").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("sc")) {
            // The prefix already ends in a space, so the usage reply on the next branch carries
            // two spaces after it.
            String prefix = pl.getConfig().getString("prefix") + " ";
            String color = pl.getConfig().getString("color");
            String nameColor = pl.getConfig().getString("name_color");
            if (sender instanceof Player) {
                if (sender.hasPermission("staff.chat")) {
                    if (args.length == 0) {
                        utils.colorMsg(sender, prefix + " " + "&c/sc <message>");
                    } else if (args.length > 0) {
                        // Args ["hi", "all"] become "hi all".
                        String str = Joiner.on(" ").join(args);
                        String finalString;
                        // With nicknames on, the display name is used as is, so name_color is not
                        // applied.
                        if (pl.getConfig().getBoolean("nicknames")) {
                            finalString = utils.color(prefix) + ((Player) sender).getDisplayName() + utils.color(pl.getConfig().getString("separator")) + utils.color(color) + str;
                        } else {
                            // With prefix "&7[SC]", name_color "&b", separator "&8: " and color
                            // "&f", Alex saying hi gives "[SC] Alex: hi" in grey, aqua, dark grey
                            // and white. The message text itself is not color-translated.
                            finalString = utils.color(prefix) + utils.color(nameColor) + sender.getName() + utils.color(pl.getConfig().getString("separator")) + utils.color(color) + str;
                        }
                        for (Player p : Bukkit.getOnlinePlayers()) {
                            if (p.hasPermission("staff.chat")) {
                                // msg sends without translation, so & codes typed by the player
                                // show literally.
                                utils.msg(p, finalString);
                            }
                        }
                    }
                } else {
                    utils.colorMsg(sender, prefix + "&cNo permission");
                }
            } else {
                ConsoleCommandSender console = Bukkit.getServer().getConsoleSender();
                utils.colorMsg(console, prefix + "&cSorry Console, you aren't staff");
            }
        }
        return true;
    }
}
