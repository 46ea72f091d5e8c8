// Stand-in for Minecraft's vanilla blocks that the mod names (the host program is not to be had here).
package net.minecraft.init;

import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.ItemBlock;

public class Blocks {
    public static final Block field_150484_ah = register("diamond_block");
    public static final Block field_150460_al = register("furnace");

    private static Block register(String name) {
        return GameRegistry.registerBlock(new Block(Material.field_151573_f).func_149663_c(name), ItemBlock.class, name);
    }
}
