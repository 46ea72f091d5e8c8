// Stand-in for IC2's API INetworkClientTileEntityEventListener (the host program is not to be had here).
package ic2.api.network;

import net.minecraft.entity.player.EntityPlayer;

public interface INetworkClientTileEntityEventListener {
    void onNetworkEvent(EntityPlayer player, int event);

    void onNetworkClientEvent(EntityPlayer player, int event);
}
