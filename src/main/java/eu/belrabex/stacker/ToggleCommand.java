/*
 * Handles /stacktoggle by flipping the sender's stored flag, where true means carrying is off.
 * Turning carrying off also drops the player's passengers and takes the player off whatever they
 * ride, so no existing stack outlives the switch.
 */
package eu.belrabex.stacker;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class ToggleCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] strings) {

            // Senders that are not players get no reply; returning true keeps Bukkit from printing
            // the usage text.
            if (!(commandSender instanceof Player)) return true;

            Player player = (Player) commandSender;
            ToggleConfig toggleConfig = new ToggleConfig(player.getUniqueId());
            boolean isToggled = toggleConfig.getToggle();
            MessageConfig messageConfig = new MessageConfig();

            // A true flag means carrying is currently off, so this branch turns it back on by
            // clearing the flag.
            if(isToggled) {
                player.sendMessage(messageConfig.getMessage("prefix")+messageConfig.getMessage("ToggleStack.Enable"));
                toggleConfig.setToggle(false);
            } else {
                player.sendMessage(messageConfig.getMessage("prefix")+messageConfig.getMessage("ToggleStack.Disable"));
                toggleConfig.setToggle(true);

                for (Entity entity : player.getPassengers()) {
                    entity.sendMessage(messageConfig.getMessage("prefix")+messageConfig.getMessage("got_dropped"));
                    player.removePassenger(entity);
                }

                // The player leaves any vehicle here, not only a carrying player.
                if (player.getVehicle() != null) {
                    player.getVehicle().removePassenger(player);
                }
            }

        return true;
    }
}
