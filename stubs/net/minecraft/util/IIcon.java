// Stand-in for Minecraft's IIcon (the host program is not to be had here).
package net.minecraft.util;

public interface IIcon {
    String func_94215_i();
}
