// Stand-in for Bukkit's PluginCommand: when its executor answers false, the sender is sent the usage.
package org.bukkit.command;

public class PluginCommand extends Command {
    private final String usage;
    private CommandExecutor executor;

    public PluginCommand(String name, String usage) {
        this.usage = usage == null ? "/" + name : usage;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public void execute(CommandSender sender, String label, String[] args) {
        // Bukkit replaces <command> here; this stub doesn't.
        if (!executor.onCommand(sender, this, label, args)) sender.sendMessage(usage);
    }
}
