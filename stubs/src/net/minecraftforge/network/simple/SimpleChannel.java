// Stand-in for Forge's SimpleChannel: a message sent reaches this JVM's client.
package net.minecraftforge.network.simple;

import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private Consumer<Object> delivery;

    public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
        // Only the latest registration is kept; Forge keeps one per index.
        delivery = message -> {
            FriendlyByteBuf buf = new FriendlyByteBuf();
            encoder.accept(messageType.cast(message), buf);
            messageConsumer.accept(decoder.apply(buf), NetworkEvent.Context::new);
        };
    }

    public void send(PacketDistributor.PacketTarget target, Object message) { delivery.accept(message); }
}
