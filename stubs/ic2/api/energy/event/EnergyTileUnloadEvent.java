// Stand-in for IC2's API EnergyTileUnloadEvent: a tile leaves the energy net (the host program is not to be had here).
package ic2.api.energy.event;

import cpw.mods.fml.common.eventhandler.Event;
import ic2.api.energy.tile.IEnergySource;

public class EnergyTileUnloadEvent extends Event {
    public final IEnergySource energyTile;

    public EnergyTileUnloadEvent(IEnergySource energyTile) {
        this.energyTile = energyTile;
    }
}
