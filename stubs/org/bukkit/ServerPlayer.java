// Stand-in for a server's player; its UUID comes from its name, as on an offline-mode server.
package org.bukkit;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class ServerPlayer extends ServerEntity implements Player {

    public ServerPlayer(String name) {
        super(EntityType.PLAYER, name, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
    }

    @Override
    public Spigot spigot() {
        return new Spigot();
    }
}
