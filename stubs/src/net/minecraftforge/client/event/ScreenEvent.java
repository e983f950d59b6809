// Stand-in for Forge's ScreenEvent.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.Event;

public class ScreenEvent extends Event {
    public static class Opening extends ScreenEvent {
        private final Screen newScreen;
        public Opening(Screen newScreen) { this.newScreen = newScreen; }
        public Screen getNewScreen() { return newScreen; }
    }

    public static class KeyPressed extends ScreenEvent {
        public static class Pre extends KeyPressed {
            private final int keyCode;
            /**
             * Forge's event also carries the screen, scan code and modifiers.
             */
            public Pre(int keyCode) { this.keyCode = keyCode; }
            public int getKeyCode() { return keyCode; }
        }
    }
}
