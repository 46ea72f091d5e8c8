// Stand-in for Minecraft's icon register (the host program is not to be had here).
package net.minecraft.client.renderer.texture;

import net.minecraft.util.IIcon;

public interface IIconRegister {
    IIcon func_94245_a(String name);
}
