// Stand-in for FML's network registry (the host program is not to be had here).
package cpw.mods.fml.common.network;

import java.util.HashMap;
import java.util.Map;

public class NetworkRegistry {
    public static final NetworkRegistry INSTANCE = new NetworkRegistry();
    private final Map<Object, IGuiHandler> guiHandlers = new HashMap<>();

    public void registerGuiHandler(Object mod, IGuiHandler handler) {
        guiHandlers.put(mod, handler);
    }

    public IGuiHandler getGuiHandler(Object mod) {
        return guiHandlers.get(mod);
    }
}
