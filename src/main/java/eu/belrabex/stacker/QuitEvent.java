/*
 * When a player quits, each of its riders is sent the prefix plus the got_dropped text and taken
 * off, and then the player is taken off its own vehicle, if it has one.
 */
package eu.belrabex.stacker;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * A player who leaves drops its riders and gets off whoever carries it.
 */
public class QuitEvent implements Listener {

    MessageConfig messageConfig = new MessageConfig();

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        Player player = event.getPlayer();

        // Removing riders inside this loop depends on getPassengers handing back a copy rather
        // than the live list.
        for (Entity entity : player.getPassengers()) {
            entity.sendMessage(messageConfig.getMessage("prefix")+messageConfig.getMessage("got_dropped"));
            player.removePassenger(entity);
        }

        if (player.getVehicle() != null) {
            player.getVehicle().removePassenger(player);
        }
    }
}
