/*
 * Supplies chat text for the plugin. Each lookup reads messages.<key> from messages.yml in the
 * plugin folder, falls back to a built-in default map when the key is missing, and turns '&' codes
 * into chat colors. defaultConfig writes each default that the file lacks, giving server owners an
 * editable file. The YAML is loaded once, when an instance is built, so file edits only reach
 * instances created afterwards.
 */
package eu.belrabex.stacker;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class MessageConfig {
    /**
     * The path is relative to the server's working directory.
     */
    private File file = new File("plugins/BelraBex-PlayerStacker", "messages.yml");
    private FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

    public String getMessage(String message) {
        String cfgString = cfg.getString("messages."+message);
        if(cfgString == null) cfgString = getDefaults().get(message);
        return ChatColor.translateAlternateColorCodes('&', cfgString);
    }

    public String getMessage(String message, String name) {
        // Coloring happens first, then every %player% is replaced, so "You're carrying
        // &e%player%." with the name Steve becomes the colored text with "Steve" in it.
        return getMessage(message).replaceAll("%player%", name);
    }

    /**
     * A new map is built on each call; dotted keys such as "ToggleStack.Enable" become nested
     * sections under messages in the YAML.
     */
    public Map<String, String> getDefaults() {
        Map<String, String> defaults = new HashMap<>();
        defaults.put("Cannot_Carry", "&cBecause you are carrying a player, you cannot be carried");
        defaults.put("Cannot_get_Carried", "&cWhile you have disabled PlayerStack, you cannot let yourself be carried");
        defaults.put("Target_Deactivadet_Carry", "&cThe player has deactivated carrying");
        defaults.put("You_got_carried", "&aThe player &e%player% &ais carrying you now. Press L-Shift to dismount.");
        defaults.put("You_Carry_a_player", "&aYou're carrying &e%player%. &aPress L-Shift to drop the player");
        defaults.put("ToggleStack.Enable", "&aYou can carry players now");
        defaults.put("ToggleStack.Disable", "&cYou disabled carry players");
        defaults.put("got_dropped", "&cYou got dropped");
        defaults.put("dropped_all", "&aYou dropped all players off your head");
        defaults.put("prefix", "&7[&eStacker&7] ");

        return defaults;
    }

        public void addDefault(String path, Object value) {
        // Only missing paths are written, so values already edited in the file are kept; each
        // added key saves the whole file at once, and a failed save is only printed.
        if(cfg.get("messages."+path) == null) {
            cfg.set("messages."+path, value);

            try {
              cfg.save(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void defaultConfig() {
        Bukkit.getConsoleSender().sendMessage("§bCreating default config...");
        getDefaults().forEach((s, o) -> addDefault(s, o));

    }
}
