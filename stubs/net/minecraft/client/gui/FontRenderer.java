// Stand-in for Minecraft's font renderer: records the text drawn (the host program is not to be had here).
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class FontRenderer {
    /** Every character is drawn this wide here. */
    public static final int CHAR_WIDTH = 6;
    private final Minecraft mc;

    public FontRenderer(Minecraft mc) {
        this.mc = mc;
    }

    public int func_78276_b(String text, int x, int y, int color) {
        mc.drawn.add(String.format("text \"%s\" at %d,%d colour %06x", text, x, y, color & 0xFFFFFF));
        return x + func_78256_a(text);
    }

    public int func_78256_a(String text) {
        return text == null ? 0 : text.length() * CHAR_WIDTH;
    }
}
