// Stand-in for Minecraft's FriendlyByteBuf.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Queue;

public class FriendlyByteBuf {
    private final Queue<Object> values = new ArrayDeque<>();
    /**
     * Queues objects, not bytes; no string length limit.
     */
    public FriendlyByteBuf m_130070_(String text) { values.add(text); return this; }
    public String m_130277_() { return (String) values.remove(); }
    public FriendlyByteBuf writeBoolean(boolean value) { values.add(value); return this; }
    public boolean readBoolean() { return (Boolean) values.remove(); }
}
