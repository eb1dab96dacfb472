/*
 * Static chat helpers: msg sends text unchanged, while colorMsg and color translate & color codes
 * into Minecraft's § codes first.
 */
package me.b15c.StaffChat;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class utils {

    public static void msg(CommandSender sender, String format) {
        sender.sendMessage(format);
    }

    public static void colorMsg(CommandSender sender, String format) {
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', format));
    }

    public static String color(String s) {
        s = ChatColor.translateAlternateColorCodes('&', s);
        return s;
    }

}
