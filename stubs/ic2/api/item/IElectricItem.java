// Stand-in for IC2's API IElectricItem (the host program is not to be had here).
package ic2.api.item;

import net.minecraft.item.ItemStack;

public interface IElectricItem {
    double getMaxCharge(ItemStack stack);

    int getTier(ItemStack stack);

    double getTransferLimit(ItemStack stack);
}
