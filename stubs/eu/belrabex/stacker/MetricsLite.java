// Stand-in for bStats' MetricsLite: the metrics service can't be reached, so nothing is sent.
package eu.belrabex.stacker;

import org.bukkit.plugin.java.JavaPlugin;

public class MetricsLite {

    public MetricsLite(JavaPlugin plugin) {
    }
}
