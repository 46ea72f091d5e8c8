package solarpanels.client.helpers;

import ic2.core.util.GuiTooltipHelper;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;

public final class TooltipHelper {

    public static void drawListTooltip(int x, int y, int minX, int minY, int maxX, int maxY, int xOffsetByName, int yOffsetByName, String pNameByFront, List<String> listToRead) {
        if(x >= minX && x <= maxX && y >= minY && y <= maxY) {
            FontRenderer font = Minecraft.func_71410_x().field_71466_p;
            int attributesPlanStringWidth = font.func_78256_a(pNameByFront);

            for (String st : listToRead) {
                if (font.func_78256_a(st) > attributesPlanStringWidth) {
                    attributesPlanStringWidth = font.func_78256_a(st);
                }
            }

            GuiTooltipHelper.drawTooltip(x, y, yOffsetByName, xOffsetByName, pNameByFront,true,attributesPlanStringWidth);

            yOffsetByName += 15;
            for (String st : listToRead) {
                GuiTooltipHelper.drawTooltip(x, y, yOffsetByName, xOffsetByName, st,false,attributesPlanStringWidth);
                yOffsetByName += 14;
            }
        }
    }

    private TooltipHelper(){
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
