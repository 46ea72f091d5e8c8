/*
 * An armor slot that takes a stack only when the stack's item reports itself valid for this slot's
 * armor type and the inventory's player, and that shows no background icon.
 */
package solarpanels.container.slots;

import ic2.core.slot.SlotArmor;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

public class SlotValidationArmor extends SlotArmor {

    /**
     * Kept here so the validity check can pass the armor type to the item.
     */
    protected final int armorType;

    public SlotValidationArmor(InventoryPlayer inventory, int armorType, int xDisplayPosition, int yDisplayPosition) {
        super(inventory, armorType, xDisplayPosition, yDisplayPosition);
        this.armorType = armorType;
    }

    @Override
    public boolean func_75214_a(ItemStack itemStack) {
        // Null stacks and stacks without an item are refused before the item is asked.
        return itemStack != null && itemStack.func_77973_b() != null && itemStack.func_77973_b().isValidArmor(itemStack, this.armorType, ((InventoryPlayer) field_75224_c).field_70458_d);
    }

    @Override
    public IIcon func_75212_b() {
        return null;
    }
}
