// Stand-in for Minecraft's CommandSourceStack: prints the replies.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

public record CommandSourceStack(MinecraftServer m_81377_, int permissionLevel) {
    public boolean m_6761_(int level) { return permissionLevel >= level; }
    public void m_81352_(Component message) { System.out.println("[failure] " + message.getString()); }
    /**
     * allowLogging is ignored; the game may also notify operators.
     */
    public void m_288197_(Supplier<Component> message, boolean allowLogging) { System.out.println("[success] " + message.get().getString()); }
}
