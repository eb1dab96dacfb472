/*
 * Plugin entry point. onEnable prepares the config, then builds the executors and listeners, which
 * mostly register themselves. The toggle list holds the UUIDs of players whose normal chat goes to
 * staff chat. ToggleExecutor and ToggleListener share it through add, remove and contains.
 */
package me.b15c.StaffChat;

import java.io.File;
import java.util.UUID;
import java.util.Vector;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class StaffChat extends JavaPlugin {

    /**
     * Vector's methods are synchronized, which matters because ToggleListener reads this from the
     * async chat event.
     */
    public Vector<UUID> toggle = new Vector<>();

    public void onEnable() {
        // A config without a Version key is renamed to config_old.yml, and the default is written
        // and loaded in its place.
        if (!getConfig().isSet("Version")) {
            File configFile = new File(getDataFolder(), "config.yml");
            configFile.renameTo(new File(getDataFolder(), "config_old.yml"));
            this.saveDefaultConfig();
            this.reloadConfig();
        }
        this.saveDefaultConfig();
        // Read once at startup; if false, LogListener is never registered.
        if (this.getConfig().getBoolean("logMessages")) {
            getServer().getPluginManager().registerEvents(new LogListener(this), this);
        }

        new ReloadExecutor(this);
        new StaffChatExecutor(this);
        new ToggleExecutor(this);
        new ToggleListener(this);
        // One instance serves both /online and /who.
        staff list = new staff(this);
        getCommand("online").setExecutor(list);
        getCommand("who").setExecutor(list);
    }

    public void add(Player p) {
        toggle.add(p.getUniqueId());
    }

    public void remove(Player p) {
        toggle.remove(p.getUniqueId());
    }

    public boolean contains(Player p) {
        if (toggle.contains(p.getUniqueId())) {
            return true;
        } else {
            return false;
        }
    }
}
