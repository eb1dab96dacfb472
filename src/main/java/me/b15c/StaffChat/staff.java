/*
 * Handles /online and /who for players with staff.list. Each use rebuilds one shared 18-slot
 * inventory with a head for each online staff.staff holder and opens it for the sender. The
 * inventory and the viewers list are static, so all instances and viewers share them. Console
 * senders get false, so Bukkit prints the command's usage.
 */
package me.b15c.StaffChat;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class staff implements CommandExecutor {

    private StaffChat plugin;

    public staff(StaffChat plugin) {
        this.plugin = plugin;
    }

    public static List<UUID> viewers = new ArrayList<>();
    /**
     * Created once when the class loads, so the count in the title is read at that moment.
     */
    public static final Inventory inv = Bukkit.createInventory(null, 18, "PlayerCount" + ChatColor.DARK_GRAY + ": " + ChatColor.GREEN + Bukkit.getOnlinePlayers().size());


    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(!(sender instanceof Player)) {
            return false;
        }
        Player p = (Player) sender;
        if(cmd.getName().equalsIgnoreCase("online") || cmd.getName().equalsIgnoreCase("who")) {
            if(!sender.hasPermission("staff.list")) {
                sender.sendMessage(ChatColor.RED + "No permission.");
            }
            else {
                // The inventory is rebuilt before opening, so it shows the staff online now.
                getStaffInv();
                p.openInventory(inv);
                // Records the UUID of each player who opened the view.
                viewers.add(p.getUniqueId());
            }
        }
        return true;
    }

    /**
     * Heads go into even slots 0, 2, 4…, so the 18 slots hold nine.
     */
    public void getStaffInv() {
            int i = 0;
            // Clearing first drops heads of staff who have since left.
            inv.clear();
            for(Player pl : Bukkit.getServer().getOnlinePlayers()) {
                // A tenth staff player finds i at 18, fails the bound and is skipped.
                if(pl.hasPermission("staff.staff") && i < inv.getSize()) {
                    // Data value 3 selects the player-head variant of SKULL_ITEM.
                    ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
                    SkullMeta s = (SkullMeta) skull.getItemMeta();
                    s.setOwner(pl.getName());
                    s.setDisplayName(ChatColor.AQUA + pl.getName());
                    skull.setItemMeta(s);
                    inv.setItem(i, skull);
                    i++;
                    i++;
                }
        }
    }

}
