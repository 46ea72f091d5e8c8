// Stand-in for IC2's mod class: its network and its energy net (the host program is not to be had here).
package ic2.core;

import java.util.function.Supplier;

import ic2.core.energy.EnergyNet;
import ic2.core.network.NetworkManager;
import net.minecraftforge.common.MinecraftForge;

public class IC2 {
    private static final NetworkManager networkManager = new NetworkManager();
    public static final Supplier<NetworkManager> network = () -> networkManager;
    private static boolean loaded;

    /** Puts the energy net on the event bus, once. */
    public static void load() {
        if (!loaded) {
            MinecraftForge.EVENT_BUS.register(EnergyNet.instance);
            loaded = true;
        }
    }
}
