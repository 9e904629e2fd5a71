// Stand-in for Bukkit's YamlConfiguration: reads a YAML file through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    /** A missing file gives an empty configuration. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (!file.exists()) return config;
        try (InputStream in = Files.newInputStream(file.toPath())) {
            Map<String, Object> values = new Yaml().load(in);
            if (values != null) config.root = values;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return config;
    }
}
