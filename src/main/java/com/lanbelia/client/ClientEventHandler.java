/*
 * Client-only Forge bus handlers that lock the game while a VideoPlayerScreen is showing. Each
 * input handler first checks whether mc.f_91080_ holds a VideoPlayerScreen and does nothing
 * otherwise. Key presses other than escape, all mouse button events, and the opening of any other
 * non-null screen are cancelled, which leaves escape and screen closing as the only ways out. A
 * one-shot tick handler also creates the "videos" folder on the client before any world is loaded.
 */
package com.lanbelia.client;

import com.lanbelia.LanbeLia;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = LanbeLia.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ClientEventHandler {

    /** Block all key input while a video is playing */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onKeyInput(ScreenEvent.KeyPressed.Pre event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91080_ instanceof VideoPlayerScreen) {
            // Allow only ESC to stop
            if (event.getKeyCode() != 256) { // 256 = GLFW.GLFW_KEY_ESCAPE
                // Cancelling the Pre event keeps the key from reaching any screen; escape (256) is
                // let through so VideoPlayerScreen's own key handler can stop playback.
                event.setCanceled(true);
            }
        }
    }

    /** Block mouse input while video plays */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onMouseInput(InputEvent.MouseButton event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91080_ instanceof VideoPlayerScreen) {
            // Every mouse button is cancelled, with no exceptions.
            event.setCanceled(true);
        }
    }

    /** Block opening other screens while video plays */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onScreenOpen(ScreenEvent.Opening event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91080_ instanceof VideoPlayerScreen) {
            // Switching to another VideoPlayerScreen is allowed, and a null new screen (closing)
            // is never cancelled, so the escape handler and stopVideo can still return to the
            // game.
            if (!(event.getNewScreen() instanceof VideoPlayerScreen)) {
                if (event.getNewScreen() != null) {
                    event.setCanceled(true);
                }
            }
        }
    }


    /** Ensure videos folder exists right after client starts (even before world load) */
    private static boolean folderChecked = false;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the first START-phase tick does the check; the flag is set before the folder is
        // touched, so a failed mkdirs is not retried in this session.
        if (event.phase == TickEvent.Phase.START && !folderChecked) {
            folderChecked = true;
            File videosDir = new File("videos");
            if (!videosDir.exists()) {
                if (videosDir.mkdirs()) {
                    LanbeLia.LOGGER.info("[LanbeLia] Created 'videos' folder at: " + videosDir.getAbsolutePath());
                }
            }
        }
    }
}
