// Stand-in for Minecraft's client: its screen, font, textures and a record of what is drawn (the host program is not to be had here).
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.player.EntityPlayer;

public class Minecraft {
    private static final Minecraft instance = new Minecraft();

    public final FontRenderer field_71466_p = new FontRenderer(this);
    public GuiScreen field_71462_r;
    public EntityPlayer field_71439_g;
    public int field_71443_c = 427;
    public int field_71440_d = 240;
    /** What the screen drew, one line a call, in order. */
    public final List<String> drawn = new ArrayList<>();
    private final TextureManager textureManager = new TextureManager();

    public static Minecraft func_71410_x() {
        return instance;
    }

    public TextureManager func_110434_K() {
        return textureManager;
    }

    /** Shows a screen, sized to the display. */
    public void func_147108_a(GuiScreen screen) {
        field_71462_r = screen;
        if (screen != null) {
            screen.func_146280_a(this, field_71443_c, field_71440_d);
        }
    }
}
