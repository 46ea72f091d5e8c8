package solarpanels.core;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

import solarpanels.handlers.GuiHandler;

@Mod(modid = NnSolarPanels.MOD_ID, name = NnSolarPanels.MOD_NAME, version = NnSolarPanels.MOD_VERSION, dependencies = "required-after:IC2;required-after:CoFHCore")
public class NnSolarPanels {
    public static final String MOD_ID = "NnSolarPanels";
    public static final String MOD_NAME = "NnSolarPanels";
    public static final String MOD_VERSION = "1.0.0";
    public static final CreativeTabs tabSolarPanels = new CreativeTabs(MOD_ID) {
        @Override
        public Item func_78016_d() {
            if (!NnSolarPanelsRegistry.registeredPanels.isEmpty()) {
                return Item.func_150898_a(NnSolarPanelsRegistry.registeredPanels.get(0));
            }
            return Item.func_150899_d(1);
        }
    };

    @Mod.Instance(value = NnSolarPanels.MOD_ID)
    public static NnSolarPanels instance;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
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
