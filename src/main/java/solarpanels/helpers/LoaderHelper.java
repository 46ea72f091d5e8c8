package solarpanels.helpers;

import cpw.mods.fml.common.Loader;

import java.util.ArrayList;

/**
 * Helper class for managing mod dependencies and loading state.
 * Caches loaded mod information for improved performance.
 */
public final class LoaderHelper {

    private static final ArrayList<String> loadedDependencies = new ArrayList<>();

    /**
     * Checks if a mod dependency is loaded.
     * Caches positive results for improved performance on subsequent calls.
     * 
     * @param modId the mod identifier to check
     * @return true if the mod is loaded, false otherwise
     */
    public static boolean isLoadedDependence(String modId) {
        // Check cache first
        if (loadedDependencies.contains(modId)) {
            return true;
        }
        
        // Check if mod is loaded and cache the result
        if (Loader.isModLoaded(modId)) {
            loadedDependencies.add(modId);
            return true;
        }
        
        return false;
    }

    /**
     * Private constructor to prevent instantiation
     */
    private LoaderHelper() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
