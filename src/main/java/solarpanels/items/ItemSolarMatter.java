package solarpanels.items;

import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import solarpanels.core.NnSolarPanels;

/**
 * Crafting material item built from a name. The name plus "Matter" becomes its unlocalized name
 * and its texture under the nnsolarpanels domain; it stacks to 64, sits in the mod's creative tab
 * and always shows epic rarity.
 */
public class ItemSolarMatter extends Item {
    private final String matterName;

    public ItemSolarMatter(String name) {
        this.matterName = name;
        // For a name "x" this gives the unlocalized name "xMatter" and the texture
        // "nnsolarpanels:xMatter".
        this.func_77655_b( name + "Matter");
        this.func_111206_d("nnsolarpanels:" + name + "Matter");
        this.func_77637_a(NnSolarPanels.getCreativeTab());
        this.func_77625_d(64);
    }

    @Override
    public EnumRarity func_77613_e(ItemStack stack) {
        return EnumRarity.epic;
    }

    public String getMatterName() {
        return matterName;
    }
}
