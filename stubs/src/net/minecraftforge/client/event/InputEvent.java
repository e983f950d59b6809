// Stand-in for Forge's InputEvent.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
    public static class Key extends InputEvent {
        private final int key;
        public Key(int key) { this.key = key; }
        public int getKey() { return key; }
        @Override public boolean isCancelable() { return false; }
    }

    /**
     * Cancelable here; Forge's cancelable one is Pre.
     */
    public static class MouseButton extends InputEvent { }
}
