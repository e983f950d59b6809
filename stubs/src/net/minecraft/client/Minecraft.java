// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Screen f_91080_;
    public LocalPlayer f_91074_;
    public static Minecraft m_91087_() { return INSTANCE; }

    public void m_91152_(Screen screen) {
        // Only sets the field; the game also initialises screens.
        if (!MinecraftForge.EVENT_BUS.post(new ScreenEvent.Opening(screen))) f_91080_ = screen;
    }

    public void execute(Runnable task) { task.run(); }
}
