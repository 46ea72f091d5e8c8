/*
 * Registers the mod's solar panel blocks, core and matter items, the panel tile entity and their
 * crafting recipes with GameRegistry, keeping the created objects in public static lists.
 * registerBlocks fills panelModels from the built-in table plus the configured panels of loaded
 * mods, builds one block per model, and sorts the blocks by day generation. registerItems creates
 * the cores and matters in a fixed order. registerRecipes reads those lists, so it only produces
 * recipes after both have run. Panels form a chain in which each tier is crafted from three of the
 * one below, cores form a chain seeded by a starting center item, and each matter is made from the
 * core with the same name.
 */
package solarpanels.core;

import cpw.mods.fml.common.registry.GameRegistry;

import ic2.api.item.IC2Items;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.ShapedOreRecipe;

import solarpanels.blocks.BlockSolarPanel;
import solarpanels.helpers.LoaderHelper;
import solarpanels.helpers.models.ModelPanel;
import solarpanels.itemblocks.ItemBlockSolarPanel;
import solarpanels.items.ItemSolarCore;
import solarpanels.items.ItemSolarMatter;
import solarpanels.tiles.TileSolarPanel;

/**
 * SolarPanels mod's registry class
 */
public final class NnSolarPanelsRegistry {
    /**
     * Filled by registerBlocks and then sorted by day generation, so registerRecipes can treat
     * index 0 as the lowest tier and each later index as the next step of the chain. It is
     * appended to and never cleared, so every registerBlocks call adds another set.
     */
    public static final List<BlockSolarPanel> registeredPanels = new ArrayList<>();
    /**
     * Keyed by panel name. As a LinkedHashMap it iterates in first-insertion order, and a later
     * put with the same name replaces the model but keeps the original position.
     */
    public static final Map<String, ModelPanel> panelModels = new LinkedHashMap<>();
    /**
     * Insertion order here, set by registerItems, is the order of the core recipe chain.
     */
    public static final List<ItemSolarCore> registeredCores = new ArrayList<>();
    /**
     * A matter only gets a recipe if a core in registeredCores has an equal name.
     */
    public static final List<ItemSolarMatter> registeredMatters = new ArrayList<>();

    /**
     * Must run before registerRecipes. The final List.sort is stable, so models with equal day
     * generation keep panelModels order. For example, if getGenerationDay reports the declared
     * figures, SnovidenieSolarPanel and ArscanellaSolarPanel, both 512, stay in that order, and
     * Arscanella is then crafted from Snovidenie panels.
     */
    public static void registerBlocks() {
        registerPanelModels();
        for (ModelPanel model : panelModels.values()) {
            BlockSolarPanel panel = new BlockSolarPanel(model);
            // The model name becomes the registry name, and ItemBlockSolarPanel supplies the item
            // form; panelModels' keys guarantee no name repeats.
            GameRegistry.registerBlock(panel, ItemBlockSolarPanel.class, model.getPanelName());
            registeredPanels.add(panel);
        }
        // Recipes chain the panels in this order, so it goes from the lowest day generation up
        registeredPanels.sort(Comparator.comparingDouble(panel -> panel.getModelPanel().getGenerationDay()));
    }

    /**
     * Must run before registerRecipes. The order of registration sets the core chain: Snovidenie
     * is made around the starting center item, Edem around a Snovidenie core, and so on down to
     * Terra.
     */
    public static void registerItems() {
        // Cores
        registerCore("Snovidenie");
        registerCore("Edem");
        registerCore("Mortum");
        registerCore("WildWoold");
        registerCore("Appalacia");
        registerCore("Arscanella");
        registerCore("Mirtillis");
        registerCore("Asrarium");
        registerCore("Flerida");
        registerCore("Asgardelion");
        registerCore("Platinum");
        registerCore("IceComb");
        registerCore("Poison");
        registerCore("Saphire");
        registerCore("Rubin");
        registerCore("Chaos");
        registerCore("Draconic");
        registerCore("Awakened");
        registerCore("Wywern");
        registerCore("Astorete");
        registerCore("Adron");
        registerCore("Quark");
        registerCore("Gravi");
        registerCore("Barion");
        registerCore("Foton");
        registerCore("Difraction");
        registerCore("Singular");
        registerCore("Proton");
        registerCore("Spectral");
        registerCore("Travel");
        registerCore("Azazel");
        registerCore("Lilith");
        registerCore("Abaddone");
        registerCore("Element");
        registerCore("Mana");
        registerCore("Terra");

        // Matters
        registerMatter("Quark");
        registerMatter("Gravi");
        registerMatter("Adron");
        registerMatter("Barion");
        registerMatter("Foton");
        registerMatter("Difraction");
        registerMatter("Singular");
        registerMatter("Proton");
        registerMatter("Spectral");
    }

    private static void registerCore(String name) {
        ItemSolarCore core = new ItemSolarCore(name);
        // The registry name is the base name plus a suffix, e.g. "Edem" becomes "EdemCore", so a
        // core and a matter built from the same name, such as Quark, get distinct ids.
        GameRegistry.registerItem(core, name + "Core");
        registeredCores.add(core);
    }

    private static void registerMatter(String name) {
        ItemSolarMatter matter = new ItemSolarMatter(name);
        // For example, "Quark" is registered as "QuarkMatter".
        GameRegistry.registerItem(matter, name + "Matter");
        registeredMatters.add(matter);
    }

    public static void registerTiles() {
        // A single tile entity class, under one fixed id, serves every panel block.
        GameRegistry.registerTileEntity(TileSolarPanel.class, "NnSolarPanels.tileSolarPanel");
    }

    /**
     * Needs registerBlocks and registerItems to have run first. With no panels it adds nothing at
     * all.
     */
    public static void registerRecipes() {
        if (!registeredPanels.isEmpty()) {
            // Any exception inside is swallowed. Recipes added before it stay, and the rest,
            // including the core and matter recipes, are silently skipped.
            try {
                ItemStack generator = IC2Items.getItem("generator");
                ItemStack advancedCircuit = IC2Items.getItem("advancedCircuit");
                ItemStack carbonPlate = IC2Items.getItem("carbonPlate");

                // If IC2 cannot supply any of the three stacks, no panel, core or matter recipe is
                // added, because registerCoreAndMatterRecipes is only reached from this branch.
                if (generator != null && advancedCircuit != null && carbonPlate != null) {
                    if (!registeredPanels.isEmpty()) {
                        // First panel
                        BlockSolarPanel firstPanel = registeredPanels.get(0);
                        // The lowest tier is the only panel made from generators instead of a
                        // lower panel.
                        GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(firstPanel),
                            "PPP", "CAC", "GGG",
                            'P', carbonPlate,
                            'C', advancedCircuit,
                            'A', Items.field_151045_i, // diamond
                            'G', generator));

                        // Second panel
                        if (registeredPanels.size() > 1) {
                            BlockSolarPanel secondPanel = registeredPanels.get(1);
                            // From this tier on, each recipe puts a block in the center and three
                            // copies of the tier below in the bottom row. The loop below repeats
                            // the same shape from index 2, e.g. i = 2 takes
                            // registeredPanels.get(1).
                            GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(secondPanel),
                                "PPP", "CAC", "SSS",
                                'P', carbonPlate,
                                'C', advancedCircuit,
                                'A', Blocks.field_150484_ah, // blockDiamond
                                'S', firstPanel));
                        }

                        // Remaining panels, each crafted from the previous one
                        for (int i = 2; i < registeredPanels.size(); i++) {
                            BlockSolarPanel currentPanel = registeredPanels.get(i);
                            BlockSolarPanel previousPanel = registeredPanels.get(i - 1);
                            GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(currentPanel),
                                "PPP", "CAC", "SSS",
                                'P', carbonPlate,
                                'C', advancedCircuit,
                                'A', Blocks.field_150484_ah, // blockDiamond
                                'S', previousPanel));
                        }

                        // Runs only after every panel recipe has been added, inside the same try.
                        registerCoreAndMatterRecipes();
                    }
                }
            } catch (Exception ignored) {}
        }
    }

    /**
     * Does nothing unless both lists have entries, so cores without matters get no recipes either.
     */
    private static void registerCoreAndMatterRecipes() {
        if (!registeredCores.isEmpty() && !registeredMatters.isEmpty()) {
            // Cores recipes
            ItemStack redstone = new ItemStack(Items.field_151137_ax);
            ItemStack diamond = new ItemStack(Items.field_151045_i);
            // This ingredient is reassigned after each core, so the center slot trails the chain
            // by one core.
            ItemStack center = new ItemStack(Items.field_151166_bC); // emerald, then the previous core
            
            for (ItemSolarCore core : registeredCores) {
                GameRegistry.addShapedRecipe(new ItemStack(core),
                    "RDR", "DED", "RDR",
                    'R', redstone,
                    'D', diamond,
                    'E', center);
                // The next core's recipe uses this core as its middle ingredient. The last core in
                // the list is never used as an ingredient here.
                center = new ItemStack(core);
            }
            
            // Matters recipes
            for (ItemSolarMatter matter : registeredMatters) {
                // Linear search by equal name, where the first match in registration order wins. A
                // matter with no matching core is skipped instead of failing.
                ItemSolarCore matchingCore = null;
                for (ItemSolarCore core : registeredCores) {
                    if (core.getCoreName().equals(matter.getMatterName())) {
                        matchingCore = core;
                        break;
                    }
                }
                
                if (matchingCore != null) {
                    // Eight copies of the matching core surround the center block.
                    GameRegistry.addShapedRecipe(new ItemStack(matter),
                        "CCC", "CDC", "CCC",
                        'C', matchingCore,
                        'D', Blocks.field_150484_ah); // blockDiamond
                }
            }
        }
    }

    /**
     * Called from registerBlocks before any block exists. The arguments are day generation, night
     * generation, output and storage. Across the table, the figures grow by doubling from
     * MirtillisSolarPanel at 2 day generation up to VoidSolarPanel at 549755813888.
     */
    private static void registerPanelModels() {
        addPanelModel("UltimateDivineSolarPanel", 1024, 512, 512, 4000000);
        addPanelModel("SnovidenieSolarPanel", 512, 256, 256, 2000000);
        addPanelModel("MortumSolarPanel", 256, 128, 128, 1000000);
        addPanelModel("SkyEtherSolarPanel", 128, 64, 64, 500000);
        addPanelModel("AppalaciaSolarPanel", 64, 32, 32, 250000);
        addPanelModel("WildWoodSolarPanel", 32, 16, 16, 125000);
        addPanelModel("EdemSolarPanel", 16, 8, 8, 62500);
        addPanelModel("FleridaSolarPanel", 8, 4, 4, 31250);
        addPanelModel("AstrariumSolarPanel", 4, 2, 2, 15625);
        addPanelModel("MirtillisSolarPanel", 2, 1, 1, 7812);
        addPanelModel("ArscanellaSolarPanel", 512, 256, 256, 2000000);
        addPanelModel("AsgardelionSolarPanel", 1024, 512, 512, 4000000);
        addPanelModel("UltimateBloodPanel", 2048, 1024, 1024, 8000000);
        addPanelModel("TravelSolarPanel", 4096, 2048, 2048, 16000000);
        addPanelModel("LilithSolarPanel", 8192, 4096, 4096, 32000000);
        addPanelModel("AzazelSolarPanel", 16384, 8192, 8192, 64000000);
        addPanelModel("AstoroteSolarPanel", 32768, 16384, 16384, 128000000);
        addPanelModel("AbaddoneSolarPanel", 65536, 32768, 32768, 256000000);
        addPanelModel("InfinityDragonPanel", 131072, 65536, 65536, 512000000);
        addPanelModel("ChaosSolarPanel", 262144, 131072, 131072, 1024000000);
        addPanelModel("WywernSolarPanel", 524288, 262144, 262144, 2048000000);
        // From here on, storage values exceed int's maximum of 2147483647, so they need the L
        // suffix; 2048000000 above still fits an int.
        addPanelModel("AwakenedSolarPanel", 1048576, 524288, 524288, 4096000000L);
        addPanelModel("DraconicSolarPanel", 2097152, 1048576, 1048576, 8192000000L);
        addPanelModel("UltimateBeePanel", 4194304, 2097152, 2097152, 16384000000L);
        addPanelModel("PlatinumSolarPanel", 8388608, 4194304, 4194304, 32768000000L);
        addPanelModel("PoisonSolarPanel", 16777216, 8388608, 8388608, 65536000000L);
        addPanelModel("IceSolarPanel", 33554432, 16777216, 16777216, 131072000000L);
        addPanelModel("SaphireSolarPanel", 67108864, 33554432, 33554432, 262144000000L);
        addPanelModel("RubinSolarPanel", 134217728, 67108864, 67108864, 524288000000L);
        addPanelModel("QuarkSolarPanel", 268435456, 134217728, 134217728, 1048576000000L);
        addPanelModel("GraviSolarPanel", 536870912, 268435456, 268435456, 2097152000000L);
        addPanelModel("AdronSolarPanel", 1073741824, 536870912, 536870912, 4194304000000L);
        // The day figure 2147483648 is one past int's maximum, so it takes L, while 1073741824
        // still fits. All literals are widened to double, and every value in this table is below
        // 2^53, so each one converts exactly.
        addPanelModel("BarionSolarPanel", 2147483648L, 1073741824, 1073741824, 8388608000000L);
        addPanelModel("FotonSolarPanel", 4294967296L, 2147483648L, 2147483648L, 16777216000000L);
        addPanelModel("DifractionSolarPanel", 8589934592L, 4294967296L, 4294967296L, 33554432000000L);
        addPanelModel("SingularSolarPanel", 17179869184L, 8589934592L, 8589934592L, 67108864000000L);
        addPanelModel("ProtonSolarPanel", 34359738368L, 17179869184L, 17179869184L, 134217728000000L);
        addPanelModel("SpectralSolarPanel", 68719476736L, 34359738368L, 34359738368L, 268435456000000L);
        addPanelModel("IchorSolarPanel", 137438953472L, 68719476736L, 68719476736L, 536870912000000L);
        addPanelModel("ThaumSolarPanel", 274877906944L, 137438953472L, 137438953472L, 1073741824000000L);
        addPanelModel("VoidSolarPanel", 549755813888L, 274877906944L, 274877906944L, 2147483648000000L);

        // Configured panels of loaded mods; a configured name replaces the declared figures
        for (Map.Entry<String, ArrayList<ModelPanel>> modPanels : NnSolarPanelsConfig.getPanels().entrySet()) {
            // Keys of the config map are mod ids, and the models of mods that are not loaded are
            // ignored. A configured name equal to a built-in one replaces that model in its old
            // map position; any other name is appended after VoidSolarPanel.
            if (LoaderHelper.isLoadedDependence(modPanels.getKey())) {
                for (ModelPanel model : modPanels.getValue()) {
                    panelModels.put(model.getPanelName(), model);
                }
            }
        }
    }

    /**
     * A repeated name overwrites the earlier model. In this table some entries share figures, but
     * no two share a name.
     */
    private static void addPanelModel(String name, double generationDay, double generationNight, double output, double maxStorage) {
        ModelPanel model = new ModelPanel(name, generationDay, generationNight, output, maxStorage);
        panelModels.put(name, model);
    }

    /**
     * Private constructor to prevent instantiation
     */
    private NnSolarPanelsRegistry() {
        // Throwing here also blocks creating an instance through reflection.
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
