/*
 * Draws a titled tooltip of several rows through IC2's tooltip helper, but only while the point
 * (x, y) lies inside a given rectangle; the class itself cannot be instantiated.
 */
package solarpanels.client.helpers;

import ic2.core.util.GuiTooltipHelper;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;

public final class TooltipHelper {

    public static void drawListTooltip(int x, int y, int minX, int minY, int maxX, int maxY, int xOffset, int yOffset, String title, List<String> lines) {
        // All four bounds are inclusive; outside them nothing is drawn at all.
        if(x >= minX && x <= maxX && y >= minY && y <= maxY) {
            FontRenderer font = Minecraft.func_71410_x().field_71466_p;
            // Every row is drawn with one shared width, the widest of the title and all lines, so
            // the row boxes line up.
            int width = font.func_78256_a(title);

            for (String st : lines) {
                if (font.func_78256_a(st) > width) {
                    width = font.func_78256_a(st);
                }
            }

            GuiTooltipHelper.drawTooltip(x, y, yOffset, xOffset, title,true,width);

            // The title row takes 15 pixels and each later row 14, so with three lines the last is
            // drawn at the starting yOffset plus 43.
            yOffset += 15;
            for (String st : lines) {
                GuiTooltipHelper.drawTooltip(x, y, yOffset, xOffset, st,false,width);
                yOffset += 14;
            }
        }
    }

    private TooltipHelper(){
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
