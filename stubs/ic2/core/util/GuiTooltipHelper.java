// Stand-in for IC2's GuiTooltipHelper: draws its text through the font renderer (the host program is not to be had here).
package ic2.core.util;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;

public class GuiTooltipHelper {
    /** Draws the tooltip when the mouse is inside the area, edges included. */
    public static void drawAreaTooltip(int x, int y, String tooltip, int minX, int minY, int maxX, int maxY, int yOffset, int xOffset) {
        if (x >= minX && x <= maxX && y >= minY && y <= maxY) {
            drawTooltip(x, y, yOffset, xOffset, tooltip, true, Minecraft.func_71410_x().field_71466_p.func_78256_a(tooltip));
        }
    }

    /** Draws one line of a tooltip beside the mouse; a large one is its title. */
    public static void drawTooltip(int x, int y, int yOffset, int xOffset, String text, boolean large, int width) {
        FontRenderer font = Minecraft.func_71410_x().field_71466_p;
        font.func_78276_b(text, x + xOffset, y + yOffset, large ? 0xFFFFFF : 0xAAAAAA);
    }
}
