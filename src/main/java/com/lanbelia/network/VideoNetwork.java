/*
 * Builds the mod's one network channel, named main under the mod id, where both sides accept only
 * protocol version "1". register() adds the video packet as message 0 and must run before anything
 * is sent.
 */
package com.lanbelia.network;

import com.lanbelia.LanbeLia;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class VideoNetwork {

    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
        new ResourceLocation(LanbeLia.MODID, "main"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    public static void register() {
        CHANNEL.registerMessage(0, PlayVideoPacket.class,
            PlayVideoPacket::encode, PlayVideoPacket::decode, PlayVideoPacket::handle);
    }
}
