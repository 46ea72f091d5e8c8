// Stand-in for Minecraft's Slot (the host program is not to be had here).
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

public class Slot {
    public final IInventory field_75224_c;
    public final int slotIndex;
    public int field_75223_e;
    public int field_75221_f;
    public int field_75222_d;

    public Slot(IInventory inventory, int slotIndex, int x, int y) {
        this.field_75224_c = inventory;
        this.slotIndex = slotIndex;
        this.field_75223_e = x;
        this.field_75221_f = y;
    }

    /** Whether the slot takes the stack. */
    public boolean func_75214_a(ItemStack stack) {
        return true;
    }

    /** The icon drawn in the empty slot. */
    public IIcon func_75212_b() {
        return null;
    }
}
