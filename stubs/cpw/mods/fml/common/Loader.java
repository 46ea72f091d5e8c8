// Stand-in for FML's mod loader (the host program is not to be had here).
package cpw.mods.fml.common;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import ic2.core.IC2;
import net.minecraft.util.StatCollector;

public class Loader {
    private static final Set<String> loadedMods = new HashSet<>();

    public static boolean isModLoaded(String modId) {
        return loadedMods.contains(modId);
    }

    /**
     * The host's part: loads the stand-in mods IC2 and CoFHCore, then the given @Mod class with
     * its config folder, as FML does: construct, set its @Mod.Instance, preInit, then init.
     */
    public static Object loadMod(Class<?> modClass, File configDirectory) throws Exception {
        configDirectory.mkdirs();
        IC2.load();
        String modId = modClass.getAnnotation(Mod.class).modid();
        for (String id : new String[]{"IC2", "CoFHCore", modId}) {
            loadedMods.add(id);
            StatCollector.loadLanguage(id.toLowerCase());
        }
        Object mod = modClass.getDeclaredConstructor().newInstance();
        for (Field field : modClass.getDeclaredFields()) {
            if (field.isAnnotationPresent(Mod.Instance.class)) {
                field.set(null, mod);
            }
        }
        callEventHandlers(mod, new FMLPreInitializationEvent(configDirectory));
        callEventHandlers(mod, new FMLInitializationEvent());
        return mod;
    }

    private static void callEventHandlers(Object mod, Object event) throws Exception {
        for (Method method : mod.getClass().getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
                method.invoke(mod, event);
            }
        }
    }
}
