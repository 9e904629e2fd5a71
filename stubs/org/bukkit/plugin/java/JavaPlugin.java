// Stand-in for Bukkit's JavaPlugin: the commands of plugin.yml and config.yml in plugins/<name>/.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private File configFile;
    private FileConfiguration config;

    /** Called by the server with the plug-in's plugin.yml before onEnable. */
    public final void init(Map<String, Object> description) {
        configFile = new File("plugins/" + description.get("name"), "config.yml");
        ((Map<?, ?>) description.get("commands")).forEach((name, values) -> commands.put((String) name,
                new PluginCommand((String) name, (String) ((Map<?, ?>) values).get("usage"))));
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public FileConfiguration getConfig() {
        // Loads only the file on disk; Bukkit also attaches the jar's bundled config.yml as
        // defaults.
        if (config == null) config = YamlConfiguration.loadConfiguration(configFile);
        return config;
    }

    public void saveConfig() {
        try {
            getConfig().save(configFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
