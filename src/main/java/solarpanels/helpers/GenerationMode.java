package solarpanels.helpers;

/**
 * Energy generation modes for solar panels
 */
public enum GenerationMode {
    /** Generate RedstoneFlux energy */
    GENERATE_RF,
    /** Generate EnergyUnits (IndustrialCraft) */
    GENERATE_EU;
}
