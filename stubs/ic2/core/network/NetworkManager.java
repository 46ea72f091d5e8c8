// Stand-in for IC2's network manager (the host program is not to be had here).
package ic2.core.network;

import ic2.api.network.INetworkClientTileEntityEventListener;
import net.minecraft.client.Minecraft;
import net.minecraft.tileentity.TileEntity;

public class NetworkManager {
    /** Delivers the client's event to the tile with the client's player, as IC2's server does. */
    public void initiateClientTileEntityEvent(TileEntity tile, int event) {
        if (tile instanceof INetworkClientTileEntityEventListener) {
            ((INetworkClientTileEntityEventListener) tile).onNetworkEvent(Minecraft.func_71410_x().field_71439_g, event);
        }
    }
}
