/*
 * Plugin entry point. On enable it stores itself in a static field, binds the stacktoggle command,
 * registers the interact, sneak and quit listeners, starts MetricsLite, prints a console banner
 * and fills messages.yml with missing default messages. Other classes reach the plugin config
 * through getInstance, which is only set once onEnable has run, so no ToggleConfig may be created
 * before then. Toggle flags live in the plugin's standard config, while chat text lives in
 * messages.yml.
 */
package eu.belrabex.stacker;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class PlayerStacker extends JavaPlugin {

    /**
     * Holds the enabled plugin so ToggleConfig can reach getConfig and saveConfig without being
     * passed the plugin.
     */
    private static PlayerStacker instance;

    @Override
    public void onEnable() {
        // Assigned before anything else so that any command or event handled later finds the
        // instance set.
        instance = this;
        // getCommand looks the name up in the plugin's descriptor, so "stacktoggle" must be
        // declared there for this lookup to find it.
        getCommand("stacktoggle").setExecutor(new ToggleCommand());

        PluginManager pluginManager = Bukkit.getPluginManager();
        pluginManager.registerEvents(new InteractEvent(), this);
        pluginManager.registerEvents(new SneakEvent(), this);
        pluginManager.registerEvents(new QuitEvent(), this);

        new MetricsLite(this);

        Bukkit.getConsoleSender().sendMessage("§a   .----------------. .----------------. .----------------. .----------------. .----------------.   .----------------. .----------------. .----------------. .----------------. \n" +
                "| .--------------. | .--------------. | .--------------. | .--------------. | .--------------. | | .--------------. | .--------------. | .--------------. | .--------------. |\n" +
                "| |   ______     | | |     _____    | | |  ____  ____  | | |  _________   | | |   _____      | | | |    _______   | | |  _________   | | |  _______     | | | ____   ____  | |\n" +
                "| |  |_   __ \\   | | |    |_   _|   | | | |_  _||_  _| | | | |_   ___  |  | | |  |_   _|     | | | |   /  ___  |  | | | |_   ___  |  | | | |_   __ \\    | | ||_  _| |_  _| | |\n" +
                "| |    | |__) |  | | |      | |     | | |   \\ \\  / /   | | |   | |_  \\_|  | | |    | |       | | | |  |  (__ \\_|  | | |   | |_  \\_|  | | |   | |__) |   | | |  \\ \\   / /   | |\n" +
                "| |    |  ___/   | | |      | |     | | |    > `' <    | | |   |  _|  _   | | |    | |   _   | | | |   '.___`-.   | | |   |  _|  _   | | |   |  __ /    | | |   \\ \\ / /    | |\n" +
                "| |   _| |_      | | |     _| |_    | | |  _/ /'`\\ \\_  | | |  _| |___/ |  | | |   _| |__/ |  | | | |  |`\\____) |  | | |  _| |___/ |  | | |  _| |  \\ \\_  | | |    \\ ' /     | |\n" +
                "| |  |_____|     | | |    |_____|   | | | |____||____| | | | |_________|  | | |  |________|  | | | |  |_______.'  | | | |_________|  | | | |____| |___| | | |     \\_/      | |\n" +
                "| |              | | |              | | |              | | |              | | |              | | | |              | | |              | | |              | | |              | |\n" +
                "| '--------------' | '--------------' | '--------------' | '--------------' | '--------------' | | '--------------' | '--------------' | '--------------' | '--------------' |\n" +
                " '----------------' '----------------' '----------------' '----------------' '----------------'   '----------------' '----------------' '----------------' '----------------' ");
        // Runs on every enable, but addDefault only writes keys missing from messages.yml, so
        // edited messages stay as they are.
        MessageConfig messageConfig = new MessageConfig();
        messageConfig.defaultConfig();
    }

    /**
     * Nothing needs flushing here because setToggle saves the config on every change.
     */
    @Override
    public void onDisable() {

    }

    /**
     * Returns null until onEnable has run.
     */
    public static PlayerStacker getInstance(){
        return instance;
    }
}
