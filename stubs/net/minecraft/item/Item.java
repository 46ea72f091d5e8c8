// Stand-in for Minecraft's Item, with its id registry (the host program is not to be had here).
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.util.StatCollector;

public class Item {
    /** Registered items; an item's id is its index. */
    private static final List<Item> registry = new ArrayList<>();

    protected String unlocalizedName;
    protected String iconString;
    protected IIcon itemIcon;
    protected CreativeTabs creativeTab;
    protected int maxStackSize = 64;

    public static void register(Item item) {
        registry.add(item);
    }

    public static Item func_150899_d(int id) {
        return id >= 0 && id < registry.size() ? registry.get(id) : null;
    }

    public static int func_150891_b(Item item) {
        return registry.indexOf(item);
    }

    /** The item registered for a block. */
    public static Item func_150898_a(Block block) {
        for (Item item : registry) {
            if (item instanceof ItemBlock && ((ItemBlock) item).field_150939_a == block) {
                return item;
            }
        }
        return null;
    }

    public Item func_77655_b(String name) {
        this.unlocalizedName = name;
        return this;
    }

    public Item func_111206_d(String iconString) {
        this.iconString = iconString;
        return this;
    }

    public Item func_77637_a(CreativeTabs tab) {
        this.creativeTab = tab;
        return this;
    }

    public Item func_77625_d(int maxStackSize) {
        this.maxStackSize = maxStackSize;
        return this;
    }

    public String func_77658_a() {
        return "item." + unlocalizedName;
    }

    /** The name shown for a stack, from the language file. */
    public String func_77653_i(ItemStack stack) {
        return StatCollector.func_74838_a(func_77658_a() + ".name");
    }

    public EnumRarity func_77613_e(ItemStack stack) {
        return EnumRarity.common;
    }

    /** Tooltip lines hook. */
    public void func_77624_a(ItemStack stack, EntityPlayer player, List info, boolean advanced) {
    }

    public void func_94581_a(IIconRegister reg) {
        itemIcon = reg.func_94245_a(iconString);
    }

    /** Forge: whether the stack may go in the armor slot of that type; plain items may not. */
    public boolean isValidArmor(ItemStack stack, int armorType, Entity entity) {
        return false;
    }
}
