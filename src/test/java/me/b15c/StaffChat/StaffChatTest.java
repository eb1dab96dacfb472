/*
 * Runs the StaffChat plug-in on the stub server and checks, as whole strings, what each player,
 * the console and the plug-in's logger end up with. start writes config.yml when given lines,
 * makes a new Server over the same temporary folder and loads the plug-in from the test class
 * path; join, command, chat and quit then go to that server. A second start in one test replaces
 * the server and its players but keeps the folder, so files from the first run remain.
 */
package me.b15c.StaffChat;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StaffChatTest {

    /**
     * The default prefix as a player receives it, with colour codes already translated.
     */
    static final String PREFIX = "§8[§cStaff§8] ";
    /**
     * Has a Version key, so start keeps the file; the last join test shows staff joins go
     * unannounced with it.
     */
    static final String[] QUIET = {"Version: 1", "logMessages: false"};

    /**
     * JUnit gives each test a fresh folder, which both starts of a test share.
     */
    @TempDir
    File dir;
    Server server;

    /** Starts the stand-in server with the plug-in, after writing config.yml from the lines given, if any. */
    StaffChat start(String... config) throws Exception {
        // With no lines the folder is left as it is, so the plug-in writes its defaults or keeps
        // what an earlier start left.
        if (config.length > 0) {
            write(config);
        }
        server = new Server(dir);
        // Using the test's class loader means plugin.yml and config.yml come from the build's
        // class path.
        return (StaffChat) server.load(getClass().getClassLoader());
    }

    void write(String... config) throws Exception {
        // The data folder may not exist yet, as the plug-in has not run.
        Files.createDirectories(path(""));
        Files.write(path("config.yml"), asList(config));
    }

    Path path(String name) {
        // Must match the name in plugin.yml, since the server puts the data folder under that
        // name.
        return dir.toPath().resolve("StaffChat").resolve(name);
    }

    @Test
    void startWritesDefaultsAndMovesAConfigWithoutVersionAside() throws Exception {
        start();
        // A relative path, so the tests must run from the project root.
        byte[] defaults = Files.readAllBytes(Paths.get("src/main/resources/config.yml"));
        assertEquals(new String(defaults), new String(Files.readAllBytes(path("config.yml"))));
        // A config without Version is expected to be moved to config_old.yml and replaced by the
        // defaults.
        start("prefix: old");
        assertEquals(asList("prefix: old"), Files.readAllLines(path("config_old.yml")));
        assertEquals(new String(defaults), new String(Files.readAllBytes(path("config.yml"))));
    }

    @Test
    void staffChatReachesEveryStaffMemberOnly() throws Exception {
        start(QUIET);
        Player alice = server.join("Alice", "staff.chat");
        Player bob = server.join("Bob", "staff.chat");
        Player carol = server.join("Carol");
        server.command(alice, "sc hello &aall");
        // In /sc the &a stays as typed, and the sender gets its own copy.
        assertEquals(asList(PREFIX + "§cAlice§8: §bhello &aall"), alice.received);
        assertEquals(alice.received, bob.received);
        assertTrue(carol.received.isEmpty());

        start("Version: 1", "nicknames: true");
        alice = server.join("Alice", "staff.chat");
        alice.displayName = "Ally";
        server.command(alice, "sc hi");
        // Index 0 holds a message from her join, as this config leaves logMessages unset.
        assertEquals(PREFIX + "Ally§8: §bhi", alice.received.get(1));
    }

    @Test
    void toggleTurnsOnThenOff() throws Exception {
        start(QUIET);
        Player alice = server.join("Alice", "staff.chat");
        server.command(alice, "sctoggle");
        server.command(alice, "sctoggle");
        assertEquals(asList("§aStaff chat on", "§cStaff chat off"), alice.received);
    }

    @Test
    void toggledChatGoesToStaffOnlyUntilThePlayerQuits() throws Exception {
        start(QUIET);
        Player alice = server.join("Alice", "staff.chat");
        Player carol = server.join("Carol");
        server.command(alice, "sctoggle");
        server.chat(alice, "&ahi");
        // Index 0 is "Staff chat on"; toggled chat is colour-translated, and Carol's empty list
        // shows the public message was cancelled.
        assertEquals(PREFIX + "§cAlice§8: §b§ahi", alice.received.get(1));
        assertTrue(carol.received.isEmpty());
        server.quit(alice);
        // A fresh join after quitting starts with the toggle off, so this goes to public chat.
        server.chat(server.join("Alice", "staff.chat"), "back");
        assertEquals(asList("<Alice> back"), carol.received);
    }

    @Test
    void reloadAppliesTheChangedConfig() throws Exception {
        start();
        Player alice = server.join("Alice", "staff.reload");
        // Written after start, so only /screload can pick it up.
        write("Version: 1", "prefix: '&4[New]'");
        server.command(alice, "screload");
        assertEquals(asList("§4[New] §fConfig reloaded"), alice.received);
    }

    @Test
    void staffJoinsAndQuitsAreAnnouncedUnlessVanishedOrSwitchedOff() throws Exception {
        start();
        Player bob = server.join("Bob");
        server.quit(server.join("Alice", "staff.chat"));
        // Dave is vanished before he joins, so neither his join nor his quit reaches Bob.
        server.vanish("Dave");
        server.quit(server.join("Dave", "staff.chat"));
        server.join("Erin");
        assertEquals(asList("§aAlice joined the server", "§cAlice left the server"), bob.received);

        start(QUIET);
        bob = server.join("Bob");
        server.join("Alice", "staff.chat");
        assertTrue(bob.received.isEmpty());
    }

    @Test
    void onlineShowsTheHeadsOfStaffInEvenSlots() throws Exception {
        start();
        Player alice = server.join("Alice", "staff.list", "staff.staff");
        server.join("Carol");
        Player bob = server.join("Bob", "staff.staff");
        server.command(alice, "online");
        // Kept across later commands: the checks pass only if the plug-in refills this same
        // inventory rather than opening a new one.
        ItemStack[] items = alice.opened.items;
        assertEquals("Alice", items[0].getItemMeta().getOwner());
        assertNull(items[1]);
        assertEquals("Bob", items[2].getItemMeta().getOwner());
        server.quit(bob);
        server.command(alice, "who");
        assertNull(items[2]);
        for (int i = 0; i < 9; i++) {
            server.join("S" + i, "staff.staff");
        }
        server.command(alice, "who");
        // Staff now are Alice, S0 to S8, each two slots after the last: S7 is the ninth, at 2 × 8
        // = 16.
        assertEquals("S7", items[16].getItemMeta().getOwner());
    }

    @Test
    void refusals() throws Exception {
        List<String> log = new ArrayList<>();
        // The filter returns true from add, so records are still logged as well as collected.
        start(QUIET).getLogger().setFilter(record -> log.add(record.getMessage()));
        Player alice = server.join("Alice", "staff.chat");
        Player carol = server.join("Carol");
        CommandSender console = server.getConsoleSender();
        server.command(alice, "sc");
        server.command(console, "sc hi");
        server.command(console, "sctoggle");
        // The stub sends the command's usage line when its executor returns false.
        server.command(console, "online");
        for (String command : asList("sc hi", "sctoggle", "screload", "who")) {
            server.command(carol, command);
        }
        assertEquals(asList(PREFIX + " §c/sc <message>"), alice.received);
        assertEquals(asList(PREFIX + "§cSorry Console, you aren't staff", "/online"), console.received);
        assertEquals(asList("Sorry console, you can't do that"), log);
        // who answers with its own message, without the prefix and with a full stop.
        assertEquals(asList(PREFIX + "§cNo permission", PREFIX + "§cNo permission", PREFIX + "§cNo permission",
                "§cNo permission."), carol.received);
    }
}
