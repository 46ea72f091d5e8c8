// Stand-in for Minecraft's Material (the host program is not to be had here).
package net.minecraft.block.material;

public class Material {
    public static final Material field_151573_f = new Material();
}
