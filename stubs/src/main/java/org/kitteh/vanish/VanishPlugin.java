// Stand-in for the VanishNoPacket plug-in: it holds the manager of who is vanished.
package org.kitteh.vanish;

import org.bukkit.plugin.java.JavaPlugin;

public class VanishPlugin extends JavaPlugin {

    private final VanishManager manager = new VanishManager();

    public VanishManager getManager() {
        return manager;
    }
}
