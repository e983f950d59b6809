/*
 * Mod entry point: the constructor hooks the common and client setup steps onto the mod event bus
 * and registers this instance on the Forge bus so that onServerStarting receives server events.
 * Common setup registers the video network channel. Server start makes sure a "videos" folder
 * exists under the working directory, the same relative path the command and the client screen
 * read files from.
 */
package com.lanbelia;

import com.lanbelia.network.VideoNetwork;

import java.io.File;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("lanbelia")
public class LanbeLia {

    public static final String MODID = "lanbelia";
    public static final Logger LOGGER = LogManager.getLogger(MODID);

    public LanbeLia(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::clientSetup);
        // Registering the instance is needed because onServerStarting is a non-static
        // @SubscribeEvent method; without it the folder check never runs on the server.
        MinecraftForge.EVENT_BUS.register(this);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // Common setup runs on both client and server, so the channel used by VideoCommand is set
        // up on each side.
        VideoNetwork.register();
    }

    private void clientSetup(final FMLClientSetupEvent event) {
        // Client-only setup
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        // Ensure the "videos" folder exists in the working directory
        File videosDir = new File("videos");
        // The path is relative to the JVM working directory; if mkdirs fails nothing is logged and
        // the command later reports missing files.
        if (!videosDir.exists()) {
            if (videosDir.mkdirs()) {
                LOGGER.info("[LanbeLia] Created 'videos' directory at: " + videosDir.getAbsolutePath());
            }
        } else {
            LOGGER.info("[LanbeLia] 'videos' directory found at: " + videosDir.getAbsolutePath());
        }
    }
}
