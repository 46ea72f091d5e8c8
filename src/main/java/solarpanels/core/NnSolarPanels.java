/*
 * Mod entry point that runs setup in two phases. Pre-initialization loads all configs first and
 * then registers blocks, items and tile entities, in that order. Initialization registers the GUI
 * handler and then the recipes.
 */
package solarpanels.core;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.creativetab.CreativeTabs;

import solarpanels.handlers.GuiHandler;

/**
 * The mod loads only after IC2 and CoFHCore, whose APIs its classes use.
 */
@Mod(modid = NnSolarPanels.MOD_ID, name = NnSolarPanels.MOD_NAME, version = NnSolarPanels.MOD_VERSION, dependencies = "required-after:IC2;required-after:CoFHCore")
public class NnSolarPanels {
    public static final String MOD_ID = "NnSolarPanels";
    public static final String MOD_NAME = "NnSolarPanels";
    public static final String MOD_VERSION = "1.0.0";
    /**
     * Created when this class loads, so the tab already exists when registration code asks for it.
     */
    public static final CreativeTabs tabSolarPanels = new NnSolarPanelsCreativeTab();

    @Mod.Instance(value = NnSolarPanels.MOD_ID)
    public static NnSolarPanels instance;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Config loading comes first, so the panel definitions are already in memory before any
        // block is registered.
        NnSolarPanelsConfig.initAllConfigs(event.getModConfigurationDirectory());
        NnSolarPanelsRegistry.registerBlocks();
        NnSolarPanelsRegistry.registerItems();
        NnSolarPanelsRegistry.registerTiles();
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        NetworkRegistry.INSTANCE.registerGuiHandler(this, new GuiHandler());
        NnSolarPanelsRegistry.registerRecipes();
    }

    public static CreativeTabs getCreativeTab() {
        return tabSolarPanels;
    }
}
