// Stand-in for a server's entity: keeps its riders and what it is sent.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class ServerEntity implements Entity {
    public final List<String> messages = new ArrayList<>();
    private final List<Entity> passengers = new ArrayList<>();
    private final EntityType type;
    private final String name;
    private final UUID uuid;
    private ServerEntity vehicle;

    public ServerEntity(EntityType type, String name, UUID uuid) {
        this.type = type;
        this.name = name;
        this.uuid = uuid;
    }

    @Override
    public EntityType getType() {
        return type;
    }

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        // Each text is kept in messages as well as printed, which Bukkit does not do.
        messages.add(message);
        System.out.println("[" + name + "] " + message);
    }

    /** A copy, so riders can be taken off while looping over it. */
    @Override
    public List<Entity> getPassengers() {
        return new ArrayList<>(passengers);
    }

    @Override
    public boolean addPassenger(Entity passenger) {
        ServerEntity rider = (ServerEntity) passenger;
        if (rider.vehicle != null) rider.vehicle.removePassenger(rider);
        rider.vehicle = this;
        return passengers.add(rider);
    }

    @Override
    public boolean removePassenger(Entity passenger) {
        if (!passengers.remove(passenger)) return false;
        ((ServerEntity) passenger).vehicle = null;
        return true;
    }

    @Override
    public Entity getVehicle() {
        return vehicle;
    }
}
