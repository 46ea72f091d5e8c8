/*
 * Item form of a solar panel block: it takes the panel stats from its block at construction and
 * puts them in the tooltip. Two fixed localized lines always appear, and four numeric lines for
 * day rate, night rate, output and storage are added on request.
 */
package solarpanels.itemblocks;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.StatCollector;

import solarpanels.blocks.BlockSolarPanel;
import solarpanels.helpers.models.ModelPanel;
import solarpanels.utils.ModUtils;

@SuppressWarnings({"unchecked"})
public class ItemBlockSolarPanel extends ItemBlock {
    protected final ModelPanel modelPanel;

    public ItemBlockSolarPanel(Block block) {
        super(block);
        // Rejecting any other block type here is what lets the cast on the next statement always
        // succeed.
        if (!(block instanceof BlockSolarPanel)) {
            throw new IllegalArgumentException("ItemBlockSolarPanel can only be used with BlockSolarPanel");
        }
        this.modelPanel = ((BlockSolarPanel) block).getModelPanel();
    }

    @Override
    public void func_77624_a(ItemStack itemStack, EntityPlayer player, List info, boolean advanced) {
        // Keys 1 and 2 are plain translations; keys 3 to 6 are format strings that each take one
        // number formatted by ModUtils.formatNumber.
        info.add(StatCollector.func_74838_a("info.solarPanel.tooltip.1"));
        info.add(StatCollector.func_74838_a("info.solarPanel.tooltip.2"));
        // Detailed stats only while shift is held
        if (GuiScreen.func_146272_n()) {
            info.add(StatCollector.func_74837_a("info.solarPanel.tooltip.3", ModUtils.formatNumber(modelPanel.getGenerationDay())));
            info.add(StatCollector.func_74837_a("info.solarPanel.tooltip.4", ModUtils.formatNumber(modelPanel.getGenerationNight())));
            info.add(StatCollector.func_74837_a("info.solarPanel.tooltip.5", ModUtils.formatNumber(modelPanel.getOutputEnergy())));
            info.add(StatCollector.func_74837_a("info.solarPanel.tooltip.6", ModUtils.formatNumber(modelPanel.getMaxStorage())));
        }
    }
}
