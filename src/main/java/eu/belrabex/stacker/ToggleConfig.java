/*
 * Reads and writes one player's carry-off flag under Toggle.<uuid> in the plugin config; players
 * with no entry read as false, and each write saves the config to disk at once.
 */
package eu.belrabex.stacker;

import java.util.UUID;

import org.bukkit.configuration.file.FileConfiguration;

public class ToggleConfig {
    /**
     * Fetched when the object is built, so PlayerStacker must already be enabled.
     */
    private FileConfiguration cfg = PlayerStacker.getInstance().getConfig();
    private UUID uuid;

    public ToggleConfig(UUID uuid) {
        this.uuid = uuid;
    }

    public boolean getToggle() {
        return cfg.getBoolean("Toggle."+uuid.toString());
    }

    public void setToggle(boolean toggle) {
        cfg.set("Toggle."+uuid.toString(), toggle);
        PlayerStacker.getInstance().saveConfig();
    }
}
