// Stand-in for Minecraft's EnumRarity (the host program is not to be had here).
package net.minecraft.item;

public enum EnumRarity {
    common, rare, epic
}
