// Stand-in for IC2's energy net (the host program is not to be had here).
package ic2.core.energy;

import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import ic2.api.energy.event.EnergyTileLoadEvent;
import ic2.api.energy.event.EnergyTileUnloadEvent;
import ic2.api.energy.tile.IEnergySource;
import net.minecraft.tileentity.TileEntity;

public class EnergyNet {
    public static final EnergyNet instance = new EnergyNet();
    private final List<IEnergySource> sources = new ArrayList<>();
    /** EU drawn from the sources so far. */
    public double received;

    @SubscribeEvent
    public void onTileLoad(EnergyTileLoadEvent event) {
        if (!sources.contains(event.energyTile)) {
            sources.add(event.energyTile);
        }
    }

    @SubscribeEvent
    public void onTileUnload(EnergyTileUnloadEvent event) {
        sources.remove(event.energyTile);
    }

    /** Each tick of a world, draws from each of its sources what it offers. */
    @SubscribeEvent
    public void onWorldTick(TickEvent.WorldTickEvent event) {
        for (IEnergySource source : sources) {
            if (((TileEntity) source).field_145850_b == event.world) {
                double offered = source.getOfferedEnergy();
                if (offered > 0) {
                    source.drawEnergy(offered);
                    received += offered;
                }
            }
        }
    }
}
