/*
 * Creative tab whose icon is the item of the first registered panel block, with a fixed vanilla
 * block used when no panel has been registered.
 */
package solarpanels.core;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;

public class NnSolarPanelsCreativeTab extends CreativeTabs {
    public NnSolarPanelsCreativeTab() {
        super(NnSolarPanels.MOD_ID);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public Item func_78016_d() {
        // The list is read each time this method runs, so the result depends on whether
        // registration has already happened.
        if (!NnSolarPanelsRegistry.registeredPanels.isEmpty()) {
            return Item.func_150898_a(NnSolarPanelsRegistry.registeredPanels.get(0));
        }
        return Item.func_150898_a(Blocks.field_150460_al);
    }
}
