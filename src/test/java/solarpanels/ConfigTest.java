/*
 * Loads the mod once from a main.cfg with an RF multiplier of 10 and a cycle of 0 ticks, a
 * panels.json that changes, adds, breaks and mod-gates panels, and an ingredients.json. It then
 * checks what the config statics and the panel registry hold. All three tests read that one shared
 * load, and none of them loads again.
 */
package solarpanels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraft.world.World;

import org.junit.BeforeClass;
import org.junit.Test;

import solarpanels.core.NnSolarPanelsConfig;
import solarpanels.core.NnSolarPanelsRegistry;
import solarpanels.helpers.models.ModelPanel;
import solarpanels.tiles.TileSolarPanel;

/** Job 2: main.cfg, panels.json and ingredients.json read by preInit. */
public class ConfigTest {
    @BeforeClass
    public static void load() throws Exception {
        // BrokenSolarPanel lacks maxStorage, and ThaumOnlySolarPanel sits under Thaumcraft, which
        // the loader does not have; neither should become a block.
        TestHost.load(
                "main.cfg", "general {\n    I:rf2euMultiplier=10\n    I:cycleTicks=0\n}\n",
                "panels.json", "{\"IC2\": {"
                        + "\"FleridaSolarPanel\": {\"generationDay\": 100, \"generationNight\": 50, \"output\": 20, \"maxStorage\": 1000},"
                        + "\"NewSolarPanel\": {\"generationDay\": 1, \"generationNight\": 1, \"output\": 1, \"maxStorage\": 10},"
                        + "\"BrokenSolarPanel\": {\"generationDay\": 1, \"generationNight\": 1, \"output\": 1}},"
                        + "\"Thaumcraft\": {\"ThaumOnlySolarPanel\": {\"generationDay\": 1, \"generationNight\": 1, \"output\": 1, \"maxStorage\": 10}}}",
                "ingredients.json", "{\"IC2\": [\"carbonPlate\", \"advancedCircuit\"]}");
    }

    @Test
    public void mainConfigValuesAreClampedAndChangeTheTiles() throws Exception {
        assertEquals(10, NnSolarPanelsConfig.rf2euMultiplier);
        // A cycle of 0 is raised to 1. checkPeriod is absent from the file, so it takes 5 and is
        // written back into main.cfg, as the next lines read.
        assertEquals(1, NnSolarPanelsConfig.solarPanelsCycleTicks);
        assertEquals(5, NnSolarPanelsConfig.solarPanelCheckVisibility);
        String written = new String(Files.readAllBytes(new File(NnSolarPanelsConfig.getConfigsDirectory(), "main.cfg").toPath()), StandardCharsets.UTF_8);
        assertTrue(written.contains("I:checkPeriod=5"));

        // RF mode, so that IC2's net draws nothing: the sky is seen at tick 5, and with a cycle of
        // 1 tick the configured day rate of 100 EU is stored once as 100 x 10 RF.
        World world = new World();
        TileSolarPanel tile = TestHost.place(world, 0, TestHost.panel("FleridaSolarPanel"));
        // The first network event switches the tile from EU to RF mode.
        tile.onNetworkEvent(null, 1);
        TestHost.tick(world, 5);
        assertEquals(1000, tile.getEnergyRF());
        // Capacity is the maxStorage of 1000 EU times the multiplier 10, so 10000 RF.
        assertEquals(10000, tile.getMaxEnergyRF());
    }

    @Test
    public void configuredPanelsOfLoadedModsBecomeBlocks() {
        // The 41 built-in panels plus NewSolarPanel make 42. Flerida's entry only changes an
        // existing panel, and the broken and Thaumcraft-only entries make no block.
        assertEquals(42, NnSolarPanelsRegistry.registeredPanels.size());
        assertEquals(10, TestHost.panel("NewSolarPanel").getModelPanel().getMaxStorage(), 0);
        assertNull(TestHost.panel("BrokenSolarPanel"));
        assertNull(TestHost.panel("ThaumOnlySolarPanel"));
        // The Thaumcraft entry is still kept in the parsed panel map, even though no block is made
        // for it.
        assertEquals(1, NnSolarPanelsConfig.getPanels().get("Thaumcraft").size());
        ModelPanel flerida = NnSolarPanelsConfig.getPanelByBlockName(TestHost.panel("FleridaSolarPanel"));
        // Lookup by block gives the very ModelPanel instance the block holds.
        assertSame(TestHost.panel("FleridaSolarPanel").getModelPanel(), flerida);
        assertEquals(100, flerida.getGenerationDay(), 0);
    }

    @Test
    public void ingredientsAreRead() {
        assertTrue(NnSolarPanelsConfig.getIngredients().get("IC2").contains("carbonPlate"));
        assertEquals(2, NnSolarPanelsConfig.getIngredients().get("IC2").size());
    }
}
