// Stand-in for Minecraft's ItemStack (the host program is not to be had here).
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;

public class ItemStack {
    public int field_77994_a;
    private final Item item;
    private final int damage;
    private NBTTagCompound tag;

    public ItemStack(Block block) {
        this(Item.func_150898_a(block));
    }

    public ItemStack(Item item) {
        this(item, 1, 0);
    }

    public ItemStack(Item item, int size, int damage) {
        this.item = item;
        this.field_77994_a = size;
        this.damage = damage;
    }

    public Item func_77973_b() {
        return item;
    }

    public int func_77960_j() {
        return damage;
    }

    public boolean func_77942_o() {
        return tag != null;
    }

    public NBTTagCompound func_77978_p() {
        return tag;
    }

    public void func_77982_d(NBTTagCompound tag) {
        this.tag = tag;
    }

    /** Takes up to amount off this stack into a new one with a copy of the tag. */
    public ItemStack func_77979_a(int amount) {
        // Clamped to the count here; Minecraft's split takes the full amount asked, even past
        // zero.
        int taken = Math.min(amount, field_77994_a);
        ItemStack split = new ItemStack(item, taken, damage);
        if (tag != null) {
            split.tag = (NBTTagCompound) tag.func_74737_b();
        }
        field_77994_a -= taken;
        return split;
    }

    public NBTTagCompound func_77955_b(NBTTagCompound nbt) {
        // Written as ints here; Minecraft writes id and damage as shorts and count as a byte.
        nbt.func_74768_a("id", Item.func_150891_b(item));
        nbt.func_74768_a("Count", field_77994_a);
        nbt.func_74768_a("Damage", damage);
        if (tag != null) {
            nbt.func_74782_a("tag", tag);
        }
        return nbt;
    }

    public static ItemStack func_77949_a(NBTTagCompound nbt) {
        Item item = Item.func_150899_d(nbt.func_74762_e("id"));
        if (item == null) {
            return null;
        }
        ItemStack stack = new ItemStack(item, nbt.func_74762_e("Count"), nbt.func_74762_e("Damage"));
        if (nbt.func_74764_b("tag")) {
            stack.tag = nbt.func_74775_l("tag");
        }
        return stack;
    }
}
