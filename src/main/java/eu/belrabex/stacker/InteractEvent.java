/*
 * Lets a player ride another player by right-clicking them. On each right-click of a player
 * entity, the clicker's and target's flags are read from ToggleConfig. If neither flag is set and
 * the clicker carries nobody, the clicker is mounted on the target as a passenger. Every outcome
 * is reported with MessageConfig strings, each led by the "prefix" message.
 */
package eu.belrabex.stacker;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;

public class InteractEvent implements Listener {

    @EventHandler
    public void onInteract(PlayerInteractAtEntityEvent event) {
        // Only player targets can carry; clicking any other entity leaves the event untouched.
        if (event.getRightClicked().getType() != EntityType.PLAYER) return;
        Player player = event.getPlayer();
        Entity target = event.getRightClicked();

        ToggleConfig playerToggleConfig = new ToggleConfig(player.getUniqueId());
        ToggleConfig targetToggleConfig = new ToggleConfig(target.getUniqueId());

        player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new BaseComponent[0]);

        MessageConfig messageConfig = new MessageConfig();

        // If the clicker already rides this target, stop with no message so a repeated click does
        // not mount them again.
        for (Entity entity : target.getPassengers()) {
            if(entity.getUniqueId() == player.getUniqueId()) return;
        }

        if (!player.getPassengers().isEmpty()) {
            player.sendMessage(messageConfig.getMessage("prefix")+messageConfig.getMessage("Cannot_Carry"));
            return;
        }

         // A true flag means carrying is switched off, and the clicker's own flag is checked
         // before the target's.
         if (playerToggleConfig.getToggle()) {
             player.sendMessage(messageConfig.getMessage("prefix")+messageConfig.getMessage("Cannot_get_Carried"));
             return;
        }

        if (targetToggleConfig.getToggle()) {
            player.sendMessage(messageConfig.getMessage("prefix")+messageConfig.getMessage("Target_Deactivadet_Carry"));
        } else {
            // The clicker becomes the passenger, so the clicker gets "You_got_carried" with the
            // target's name put in for %player%.
            target.addPassenger(player);
            player.sendMessage(messageConfig.getMessage("prefix")+ messageConfig.getMessage("You_got_carried", target.getName()));
            target.sendMessage(messageConfig.getMessage("prefix")+ messageConfig.getMessage("You_Carry_a_player", player.getName()));
        }
    }
}
