// Stand-in for a Minecraft server: loads the plug-in that plugin.yml names and plays players' actions, one a line.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server implements PluginManager {
    final ConsoleCommandSender console = System.out::println;
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<String, ServerPlayer> players = new HashMap<>();
    private final JavaPlugin plugin;

    public Server() throws ReflectiveOperationException {
        Bukkit.server = this;
        Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(description);
        plugin.onEnable();
    }

    /**
     * The plugin argument is ignored in this stub, whereas Bukkit records which plugin each
     * listener belongs to.
     */
    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
    }

    /** Hands the event to every registered @EventHandler method that takes it. */
    public void callEvent(Object event) throws ReflectiveOperationException {
        // Handlers run in registration order with no priorities, unlike Bukkit, which orders them
        // by EventPriority.
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    public ServerPlayer player(String name) {
        return Objects.requireNonNull(players.get(name), "No player online: " + name);
    }

    public void run(String line) throws ReflectiveOperationException {
        String[] words = line.trim().split("\\s+");
        if (words[0].equals("join")) {
            players.put(words[1], new ServerPlayer(words[1]));
        } else if (words[0].equals("click")) {
            Entity target = players.containsKey(words[2]) ? players.get(words[2])
                    : new ServerEntity(EntityType.valueOf(words[2].toUpperCase()), words[2], UUID.randomUUID());
            callEvent(new PlayerInteractAtEntityEvent(player(words[1]), target));
        } else if (words[0].equals("sneak")) {
            callEvent(new PlayerToggleSneakEvent(player(words[1])));
        } else if (words[0].equals("quit")) {
            callEvent(new PlayerQuitEvent(player(words[1])));
            players.remove(words[1]);
        } else if (words[0].equals("command")) {
            plugin.getCommand(words[2]).execute(words[1].equals("console") ? console : player(words[1]),
                    words[2], Arrays.copyOfRange(words, 3, words.length));
        } else {
            throw new IllegalArgumentException("Unknown action: " + line);
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                if (!line.trim().isEmpty()) server.run(line);
            } catch (Exception e) {
                System.out.println(e);
            }
        }
        server.plugin.onDisable();
    }
}
