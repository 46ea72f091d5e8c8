// Stand-in for Minecraft's Block (the host program is not to be had here).
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class Block {
    public static final SoundType field_149777_j = new SoundType("metal");

    protected final Material material;
    protected String unlocalizedName;
    protected SoundType stepSound;
    protected float hardness;
    protected CreativeTabs creativeTab;

    public Block(Material material) {
        this.material = material;
    }

    public Block func_149663_c(String name) {
        this.unlocalizedName = name;
        return this;
    }

    public Block func_149672_a(SoundType sound) {
        this.stepSound = sound;
        return this;
    }

    public Block func_149711_c(float hardness) {
        this.hardness = hardness;
        return this;
    }

    public Block func_149647_a(CreativeTabs tab) {
        this.creativeTab = tab;
        return this;
    }

    public String func_149739_a() {
        return "tile." + unlocalizedName;
    }

    /** Right click on the block; unhandled unless a block says otherwise. */
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        return false;
    }

    /** Icon registration hook. */
    public void func_149651_a(IIconRegister reg) {
    }

    public IIcon func_149691_a(int side, int metadata) {
        return null;
    }

    /** Hook called as the block is removed from the world. */
    public void func_149749_a(World world, int x, int y, int z, Block block, int metadata) {
    }

    public static class SoundType {
        public final String soundName;

        public SoundType(String soundName) {
            this.soundName = soundName;
        }
    }
}
