// Stand-in for Minecraft's player inventory: 36 main slots, then 4 armor slots (the host program is not to be had here).
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryPlayer implements IInventory {
    public final ItemStack[] field_70462_a = new ItemStack[36];
    public final ItemStack[] field_70460_b = new ItemStack[4];
    public final EntityPlayer field_70458_d;

    public InventoryPlayer(EntityPlayer player) {
        this.field_70458_d = player;
    }

    @Override
    public int func_70302_i_() {
        return field_70462_a.length + field_70460_b.length;
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        return slot < field_70462_a.length ? field_70462_a[slot] : field_70460_b[slot - field_70462_a.length];
    }

    @Override
    public ItemStack func_70298_a(int slot, int amount) {
        ItemStack stack = func_70301_a(slot);
        if (stack == null) {
            return null;
        }
        // Always returns a new split stack; Minecraft's player inventory returns the slot's own
        // stack when all of it is taken.
        ItemStack taken = stack.func_77979_a(amount);
        if (stack.field_77994_a == 0) {
            func_70299_a(slot, null);
        }
        return taken;
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        ItemStack stack = func_70301_a(slot);
        func_70299_a(slot, null);
        return stack;
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        if (slot < field_70462_a.length) {
            field_70462_a[slot] = stack;
        } else {
            field_70460_b[slot - field_70462_a.length] = stack;
        }
    }

    @Override
    public String func_145825_b() {
        return "container.inventory";
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    /** Saving the player is the host's; nothing here keeps it. */
    @Override
    public void func_70296_d() {
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        // Only the owner passes here; Minecraft also checks that the owner is alive and within 8
        // blocks.
        return player == field_70458_d;
    }

    @Override
    public void func_70295_k_() {
    }

    @Override
    public void func_70305_f() {
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack stack) {
        return true;
    }
}
