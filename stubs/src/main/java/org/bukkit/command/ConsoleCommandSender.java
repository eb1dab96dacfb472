// Stand-in for the Bukkit API: the server console, which holds every permission.
package org.bukkit.command;

import java.util.Collections;

public class ConsoleCommandSender extends CommandSender {

    public ConsoleCommandSender() {
        super("console", Collections.emptySet());
    }

    @Override
    public boolean hasPermission(String permission) {
        return true;
    }
}
