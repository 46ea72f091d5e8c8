// Stand-in for Minecraft's GuiScreen (the host program is not to be had here).
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiScreen {
    /** Set by the host while shift is held. */
    public static boolean shiftDown;

    public Minecraft field_146297_k;
    public int field_146294_l;
    public int field_146295_m;
    public FontRenderer field_146289_q;

    public static boolean func_146272_n() {
        return shiftDown;
    }

    public void func_146280_a(Minecraft mc, int width, int height) {
        this.field_146297_k = mc;
        this.field_146289_q = mc.field_71466_p;
        this.field_146294_l = width;
        this.field_146295_m = height;
        func_73866_w_();
    }

    /** Layout hook, run when the screen is sized. */
    public void func_73866_w_() {
    }

    /** Draws a part of the bound texture. */
    public void func_73729_b(int x, int y, int u, int v, int width, int height) {
        field_146297_k.drawn.add(String.format("texture %s (%d,%d) %dx%d at %d,%d",
                field_146297_k.func_110434_K().getBoundTexture(), u, v, width, height, x, y));
    }

    /** Mouse click hook. */
    protected void func_73864_a(int x, int y, int button) {
    }

    /** The host's part: a mouse click at a place of the screen. */
    public void click(int x, int y, int button) {
        func_73864_a(x, y, button);
    }
}
