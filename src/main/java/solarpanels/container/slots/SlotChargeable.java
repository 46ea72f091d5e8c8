package solarpanels.container.slots;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import solarpanels.client.helpers.InventoryUtil;

/**
 * A slot that takes only items that can be charged (IC2 electric or RF container).
 */
public class SlotChargeable extends Slot {

    public SlotChargeable(IInventory inventory, int index, int xDisplayPosition, int yDisplayPosition) {
        super(inventory, index, xDisplayPosition, yDisplayPosition);
    }

    @Override
    public boolean func_75214_a(ItemStack itemStack) {
        return InventoryUtil.isChargeable(itemStack);
    }
}
