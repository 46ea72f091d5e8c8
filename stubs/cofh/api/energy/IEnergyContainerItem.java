// Stand-in for CoFH's RF API IEnergyContainerItem (the host program is not to be had here).
package cofh.api.energy;

import net.minecraft.item.ItemStack;

public interface IEnergyContainerItem {
    /** Adds up to maxReceive RF to the stack; returns what it took. */
    int receiveEnergy(ItemStack container, int maxReceive, boolean simulate);
}
