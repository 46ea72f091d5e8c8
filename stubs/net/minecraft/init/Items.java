// Stand-in for Minecraft's vanilla items that the mod names (the host program is not to be had here).
package net.minecraft.init;

import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.item.Item;

public class Items {
    public static final Item field_151045_i = register("diamond");
    public static final Item field_151137_ax = register("redstone");
    public static final Item field_151166_bC = register("emerald");

    private static Item register(String name) {
        Item item = new Item().func_77655_b(name);
        GameRegistry.registerItem(item, name);
        return item;
    }
}
