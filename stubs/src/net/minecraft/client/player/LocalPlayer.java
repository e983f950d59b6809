// Stand-in for Minecraft's LocalPlayer: prints its chat.
package net.minecraft.client.player;

import net.minecraft.network.chat.Component;

public class LocalPlayer {
    public void m_213846_(Component message) { System.out.println("[chat] " + message.getString()); }
}
