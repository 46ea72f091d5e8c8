// Stand-in for IC2's API IC2Items: the IC2 items the mod's recipes name, registered once (the host program is not to be had here).
package ic2.api.item;

import java.util.HashMap;
import java.util.Map;

import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public final class IC2Items {
    private static final Map<String, ItemStack> items = new HashMap<>();

    static {
        for (String name : new String[]{"generator", "advancedCircuit", "carbonPlate"}) {
            Item item = new Item().func_77655_b(name);
            GameRegistry.registerItem(item, name);
            items.put(name, new ItemStack(item));
        }
    }

    public static ItemStack getItem(String name) {
        return items.get(name);
    }
}
