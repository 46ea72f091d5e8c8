// Stand-in for Minecraft's BlockContainer (the host program is not to be had here).
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public abstract class BlockContainer extends Block {
    protected BlockContainer(Material material) {
        super(material);
    }

    /** The tile the world makes when this block is placed. */
    public abstract TileEntity func_149915_a(World world, int meta);
}
