// Stand-in for Bukkit's Entity.
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;

import org.bukkit.command.CommandSender;

public interface Entity extends CommandSender {
    EntityType getType();

    UUID getUniqueId();

    String getName();

    List<Entity> getPassengers();

    boolean addPassenger(Entity passenger);

    boolean removePassenger(Entity passenger);

    Entity getVehicle();
}
