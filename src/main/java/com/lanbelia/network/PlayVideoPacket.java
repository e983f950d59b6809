/*
 * Carries a filename and a stop flag over the network channel: encode writes the name and then the
 * flag, decode must read them back in that same order, and handle queues work that either stops
 * playback, ignoring the name, or plays the named file.
 */
package com.lanbelia.network;

import com.lanbelia.client.VideoPlayerScreen;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public record PlayVideoPacket(String filename, boolean stop) {

    public static void encode(PlayVideoPacket msg, FriendlyByteBuf buf) {
        buf.m_130070_(msg.filename);
        buf.writeBoolean(msg.stop);
    }

    public static PlayVideoPacket decode(FriendlyByteBuf buf) {
        return new PlayVideoPacket(buf.m_130277_(), buf.readBoolean());
    }

    public static void handle(PlayVideoPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            if (msg.stop) {
                VideoPlayerScreen.stopVideo();
            } else {
                VideoPlayerScreen.playVideo(msg.filename);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
