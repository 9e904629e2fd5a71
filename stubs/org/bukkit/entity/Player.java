// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

public interface Player extends Entity {
    Spigot spigot();

    class Spigot {

        /** The console shows no action bar, so nothing is printed. */
        public void sendMessage(ChatMessageType position, BaseComponent... components) {
        }
    }
}
