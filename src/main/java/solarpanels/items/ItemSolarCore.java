/*
 * Crafting component item built from a name. The name plus "Core" becomes both its unlocalized
 * name and its texture under the nnsolarpanels domain; it stacks to 64, sits in the mod's creative
 * tab and always shows rare rarity.
 */
package solarpanels.items;

import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import solarpanels.core.NnSolarPanels;

public class ItemSolarCore extends Item {
    private final String coreName;

    public ItemSolarCore(String name) {
        this.coreName = name;
        // For a name "x" this gives the unlocalized name "xCore" and the texture
        // "nnsolarpanels:xCore".
        this.func_77655_b( name + "Core");
        this.func_111206_d("nnsolarpanels:" + name + "Core");
        this.func_77637_a(NnSolarPanels.getCreativeTab());
        this.func_77625_d(64);
    }

    @Override
    public EnumRarity func_77613_e(ItemStack stack) {
        return EnumRarity.rare;
    }

    public String getCoreName() {
        return coreName;
    }
}
