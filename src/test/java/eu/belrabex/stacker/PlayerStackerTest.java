/*
 * Runs the plug-in end to end on the stub Server, which enables the class plugin.yml names and
 * plays scripted join, click, sneak, quit and command actions. Each test starts with no plugins
 * folder, so config.yml and messages.yml exist only if something writes them. Checks read each
 * ServerPlayer's collected messages, who rides whom, and the YAML files the plug-in saves.
 */
package eu.belrabex.stacker;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.Server;
import org.bukkit.ServerPlayer;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PlayerStackerTest {
    private static final String PREFIX = "§7[§eStacker§7] ";
    private static final File FOLDER = new File("plugins/BelraBex-PlayerStacker");

    @BeforeEach
    void emptyPluginsFolder() throws IOException {
        if (!FOLDER.exists()) return;
        // Reverse order deletes each file before the directory holding it, since a directory that
        // still has files in it would not be deleted.
        try (Stream<Path> paths = Files.walk(Paths.get("plugins"))) {
            paths.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
        }
    }

    /**
     * Each new Server enables a fresh plug-in over the same files, so a second start in one test
     * acts as a restart.
     */
    private static Server start(String... actions) throws Exception {
        Server server = new Server();
        for (String action : actions) server.run(action);
        return server;
    }

    private static void writeMessages(String yaml) throws IOException {
        FOLDER.mkdirs();
        Files.write(new File(FOLDER, "messages.yml").toPath(), yaml.getBytes("UTF-8"));
    }

    private static String last(ServerPlayer player) {
        return player.messages.get(player.messages.size() - 1);
    }

    @Test
    void loadWritesEveryDefaultTextAndKeepsEditedOnes() throws Exception {
        // Only got_dropped is given, so every other default key has to be added by the plug-in
        // when it starts.
        writeMessages("messages:\n  got_dropped: Off you go\n");
        start();
        YamlConfiguration messages = YamlConfiguration.loadConfiguration(new File(FOLDER, "messages.yml"));
        for (String key : new MessageConfig().getDefaults().keySet()) assertNotNull(messages.get("messages." + key), key);
        assertEquals("Off you go", messages.getString("messages.got_dropped"));
    }

    @Test
    void rightClickRidesOnTheClickedPlayer() throws Exception {
        Server server = start("join Alice", "join Bob", "click Alice Bob");
        assertSame(server.player("Bob"), server.player("Alice").getVehicle());
        assertEquals(asList(PREFIX + "§aThe player §eBob §ais carrying you now. Press L-Shift to dismount."), server.player("Alice").messages);
        assertEquals(asList(PREFIX + "§aYou're carrying §eAlice. §aPress L-Shift to drop the player"), server.player("Bob").messages);
    }

    @Test
    void refusedClicks() throws Exception {
        // Carol clicking a pig and Alice clicking Bob a second time are both ignored: Carol gets
        // no text and Alice keeps just the one from her first ride.
        Server server = start("join Alice", "join Bob", "join Carol", "join Dave", "click Alice Bob", "click Carol pig", "click Alice Bob");
        ServerPlayer carol = server.player("Carol");
        assertTrue(carol.messages.isEmpty());
        assertEquals(1, server.player("Alice").messages.size());

        // Bob now carries Alice, so he may not be carried by Carol.
        server.run("click Bob Carol");
        assertEquals(PREFIX + "§cBecause you are carrying a player, you cannot be carried", last(server.player("Bob")));
        // With stacking off, Carol can neither ride Dave nor be ridden by him, and each refusal
        // goes to whoever clicked.
        server.run("command Carol stacktoggle");
        server.run("click Carol Dave");
        assertEquals(PREFIX + "§cWhile you have disabled PlayerStack, you cannot let yourself be carried", last(carol));
        server.run("click Dave Carol");
        assertEquals(PREFIX + "§cThe player has deactivated carrying", last(server.player("Dave")));
    }

    @Test
    void sneakingDropsEveryRider() throws Exception {
        // Alice and Carol both ride Bob; his sneak drops both and tells each, and Alice's later
        // sneak, while she carries nobody, sends her nothing.
        Server server = start("join Alice", "join Bob", "join Carol", "click Alice Bob", "click Carol Bob", "sneak Bob", "sneak Alice");
        ServerPlayer alice = server.player("Alice");
        assertEquals(PREFIX + "§aYou dropped all players off your head", last(server.player("Bob")));
        assertEquals(asList(alice.messages.get(0), PREFIX + "§cYou got dropped"), alice.messages);
        assertEquals(PREFIX + "§cYou got dropped", last(server.player("Carol")));
        assertTrue(server.player("Bob").getPassengers().isEmpty());
    }

    @Test
    void stackToggleSwitchesCarryingOffAndOnAcrossRestarts() throws Exception {
        // Bob rides Carol while Alice rides Bob, so his toggle must both drop Alice and take him
        // off Carol.
        Server server = start("join Alice", "join Bob", "join Carol", "click Bob Carol", "click Alice Bob", "command Bob stacktoggle");
        ServerPlayer bob = server.player("Bob");
        assertEquals(PREFIX + "§cYou disabled carry players", last(bob));
        assertEquals(PREFIX + "§cYou got dropped", last(server.player("Alice")));
        assertNull(server.player("Alice").getVehicle());
        assertNull(bob.getVehicle());
        File config = new File(FOLDER, "config.yml");
        // The off state is saved as true under Toggle. followed by Bob's UUID.
        assertTrue(YamlConfiguration.loadConfiguration(config).getBoolean("Toggle." + bob.getUniqueId()));

        // After the restart Bob's saved state is read back, so Alice's click is refused; the
        // console's stacktoggle leaves Bob alone, as his own toggle then turns carrying on.
        server = start("join Alice", "join Bob", "click Alice Bob", "command console stacktoggle");
        assertEquals(PREFIX + "§cThe player has deactivated carrying", last(server.player("Alice")));
        server.run("command Bob stacktoggle");
        assertEquals(asList(PREFIX + "§aYou can carry players now"), server.player("Bob").messages);
        assertFalse(YamlConfiguration.loadConfiguration(config).getBoolean("Toggle." + bob.getUniqueId()));
    }

    @Test
    void quittingDropsRidersAndLeavesTheCarrier() throws Exception {
        // Bob quits with Alice on his head; later Alice quits while riding Carol.
        Server server = start("join Alice", "join Bob", "join Carol", "click Alice Bob", "quit Bob");
        assertEquals(PREFIX + "§cYou got dropped", last(server.player("Alice")));
        assertNull(server.player("Alice").getVehicle());
        server.run("click Alice Carol");
        server.run("quit Alice");
        assertTrue(server.player("Carol").getPassengers().isEmpty());
    }

    @Test
    void playersAreSentTheTextsOfMessagesYml() throws Exception {
        // With an empty prefix only the carried text is left: &6 and &l become §6 and §l, and
        // %player% becomes the carrier, Bob.
        writeMessages("messages:\n  prefix: ''\n  You_got_carried: '&6Up on &l%player%!'\n");
        Server server = start("join Alice", "join Bob", "click Alice Bob");
        assertEquals(asList("§6Up on §lBob!"), server.player("Alice").messages);
    }
}
