/*
 * Drops every passenger off a player when that player toggles sneak, telling the carrier and each
 * rider.
 */
package eu.belrabex.stacker;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerToggleSneakEvent;

public class SneakEvent implements Listener {

    /**
     * Loaded once when the listener is created, so edits to messages.yml made after enable do not
     * reach this listener.
     */
    MessageConfig messageConfig = new MessageConfig();

    @EventHandler
    public void onSneak(PlayerToggleSneakEvent event) {
        Player player = event.getPlayer();

            // The event fires both when sneaking starts and when it stops; a player who carries
            // nobody is ignored either way.
            if (event.getPlayer().getPassengers().size() < 1) return;

            player.sendMessage(messageConfig.getMessage("prefix")+messageConfig.getMessage("dropped_all"));

            for (Entity entity : player.getPassengers()) {
                entity.sendMessage(messageConfig.getMessage("prefix")+messageConfig.getMessage("got_dropped"));
                player.removePassenger(entity);
            }
    }
}
