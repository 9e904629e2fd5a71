// Stand-in for Bukkit's static access to the running server.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    static Server server;

    public static PluginManager getPluginManager() {
        return server;
    }

    public static ConsoleCommandSender getConsoleSender() {
        return server.console;
    }
}
