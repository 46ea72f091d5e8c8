// Stand-in for CoFH's RF API IEnergyHandler (the host program is not to be had here).
package cofh.api.energy;

import net.minecraftforge.common.util.ForgeDirection;

public interface IEnergyHandler {
    int receiveEnergy(ForgeDirection from, int maxReceive, boolean simulate);

    int extractEnergy(ForgeDirection from, int maxExtract, boolean simulate);

    int getEnergyStored(ForgeDirection from);

    int getMaxEnergyStored(ForgeDirection from);

    boolean canConnectEnergy(ForgeDirection from);
}
