// Stand-in for IC2's SlotArmor: the player's armor slot of a type, 0 for the helmet (the host program is not to be had here).
package ic2.core.slot;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;

public class SlotArmor extends Slot {
    public SlotArmor(InventoryPlayer inventory, int armorType, int x, int y) {
        super(inventory, 36 + (3 - armorType), x, y);
    }
}
