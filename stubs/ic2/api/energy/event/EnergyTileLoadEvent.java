// Stand-in for IC2's API EnergyTileLoadEvent: a tile joins the energy net (the host program is not to be had here).
package ic2.api.energy.event;

import cpw.mods.fml.common.eventhandler.Event;
import ic2.api.energy.tile.IEnergySource;

public class EnergyTileLoadEvent extends Event {
    public final IEnergySource energyTile;

    public EnergyTileLoadEvent(IEnergySource energyTile) {
        this.energyTile = energyTile;
    }
}
