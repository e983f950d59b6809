// Stand-in for Minecraft's GuiGraphics: prints what would be drawn.
package net.minecraft.client.gui;

public class GuiGraphics {
    public void m_280509_(int minX, int minY, int maxX, int maxY, int color) { System.out.printf("[draw] fill %d,%d to %d,%d in %08X%n", minX, minY, maxX, maxY, color); }
    public void m_280137_(Font font, String text, int centerX, int y, int color) { System.out.printf("[draw] text at %d,%d: %s%n", centerX, y, text); }
}
