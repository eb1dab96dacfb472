// Stand-in for a Bukkit server, the host's part only; main is a console start reading actions from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.kitteh.vanish.VanishPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface the host implements; this stub is a class that also drives
 * joins, quits, commands and chat.
 */
public class Server {

    private final File pluginsFolder;
    private final List<Player> players = new ArrayList<>();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final PluginManager pluginManager = new PluginManager();
    private JavaPlugin plugin;

    public Server(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
        // Each new server replaces the static one, unlike Bukkit.setServer, which refuses a second
        // server.
        Bukkit.server = this;
    }

    public Collection<Player> getOnlinePlayers() {
        return players;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @SuppressWarnings("unchecked")
    public JavaPlugin load(ClassLoader loader) throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        String name = (String) description.get("name");
        Map<String, Command> commands = new HashMap<>();
        ((Map<String, Map<String, String>>) description.get("commands"))
                .forEach((command, keys) -> commands.put(command, new Command(command, keys.get("usage"))));
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
        plugin.init(this, name, new File(pluginsFolder, name), commands);
        plugin.onEnable();
        pluginManager.enable(name, plugin);
        return plugin;
    }

    public Player join(String name, String... permissions) throws ReflectiveOperationException {
        Player player = new Player(name, Arrays.asList(permissions));
        players.add(player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public void quit(Player player) throws ReflectiveOperationException {
        pluginManager.callEvent(new PlayerQuitEvent(player));
        players.remove(player);
    }

    public void command(CommandSender sender, String line) {
        String[] words = line.split(" ");
        // Only names declared in plugin.yml are found, as loading reads no aliases, unlike Bukkit,
        // which also resolves aliases.
        Command command = plugin.getCommand(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command");
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    public void chat(Player player, String message) throws ReflectiveOperationException {
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message);
        pluginManager.callEvent(event);
        if (!event.isCancelled()) {
            for (Player p : players) {
                p.sendMessage("<" + player.getDisplayName() + "> " + message);
            }
        }
    }

    public void vanish(String name) {
        if (!pluginManager.isPluginEnabled("VanishNoPacket")) {
            pluginManager.enable("VanishNoPacket", new VanishPlugin());
        }
        ((VanishPlugin) pluginManager.getPlugin("VanishNoPacket")).getManager().vanish(name);
    }

    private Player player(String name) {
        return players.stream().filter(p -> p.getName().equals(name)).findFirst().orElse(null);
    }

    /** Loads the plug-in jar named by the argument; the actions are listed in the README. */
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null;) {
            String[] words = line.trim().split(" ", 2);
            String rest = words.length > 1 ? words[1] : "";
            if (words[0].equals("join")) {
                String[] join = rest.split(" ");
                server.join(join[0], Arrays.copyOfRange(join, 1, join.length));
            } else if (words[0].equals("vanish")) {
                server.vanish(rest);
            } else {
                boolean quit = words[0].equals("quit");
                String name = quit ? rest : words[0];
                CommandSender sender = name.equals("console") ? server.console : server.player(name);
                if (sender == null) {
                    System.out.println("Nobody named " + name + " is online");
                } else if (quit) {
                    server.quit((Player) sender);
                } else if (rest.startsWith("/")) {
                    server.command(sender, rest.substring(1));
                } else {
                    server.chat((Player) sender, rest);
                }
            }
        }
    }
}
