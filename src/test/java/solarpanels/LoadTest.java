/*
 * Loads the mod with empty panels.json and ingredients.json, so only the built-in panels, cores
 * and matters exist. It then checks what registration produced and how names, rarities, the
 * creative tab and the panel tooltip read.
 */
package solarpanels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.common.network.NetworkRegistry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.StatCollector;

import org.junit.BeforeClass;
import org.junit.Test;

import solarpanels.blocks.BlockSolarPanel;
import solarpanels.core.NnSolarPanels;
import solarpanels.core.NnSolarPanelsRegistry;
import solarpanels.handlers.GuiHandler;
import solarpanels.itemblocks.ItemBlockSolarPanel;
import solarpanels.items.ItemSolarCore;
import solarpanels.items.ItemSolarMatter;
import solarpanels.tiles.TileSolarPanel;

/** Jobs 1 and 13: loading the mod, then names and tooltips. */
public class LoadTest {
    @BeforeClass
    public static void load() throws Exception {
        // Empty content in both files leaves the built-in set of panels in place.
        TestHost.load("panels.json", "", "ingredients.json", "");
    }

    @Test
    public void loadRegistersPanelsItemsTileAndGuiHandler() {
        assertTrue(NnSolarPanels.instance instanceof NnSolarPanels);
        assertEquals(41, NnSolarPanelsRegistry.registeredPanels.size());
        for (BlockSolarPanel panel : NnSolarPanelsRegistry.registeredPanels) {
            assertTrue(Item.func_150898_a(panel) instanceof ItemBlockSolarPanel);
        }
        assertEquals(36, NnSolarPanelsRegistry.registeredCores.size());
        assertEquals(9, NnSolarPanelsRegistry.registeredMatters.size());
        NBTTagCompound nbt = new NBTTagCompound();
        // Writing a tile to NBT stores, under "id", the name its tile class was registered with.
        new TileSolarPanel(TestHost.panel("EdemSolarPanel").getModelPanel()).func_145841_b(nbt);
        assertEquals("NnSolarPanels.tileSolarPanel", nbt.func_74779_i("id"));
        assertTrue(NetworkRegistry.INSTANCE.getGuiHandler(NnSolarPanels.instance) instanceof GuiHandler);
        // The creative tab uses the Mirtillis panel's item as its icon.
        assertSame(Item.func_150898_a(TestHost.panel("MirtillisSolarPanel")), NnSolarPanels.getCreativeTab().func_78016_d());
    }

    @Test
    public void namesAndRaritiesComeFromTheMod() {
        assertEquals("Flerida Solar Panel", Item.func_150898_a(TestHost.panel("FleridaSolarPanel")).func_77653_i(null));
        List<Item> items = new ArrayList<>();
        for (BlockSolarPanel panel : NnSolarPanelsRegistry.registeredPanels) {
            items.add(Item.func_150898_a(panel));
        }
        items.addAll(NnSolarPanelsRegistry.registeredCores);
        items.addAll(NnSolarPanelsRegistry.registeredMatters);
        // A name ending in ".name" would be an untranslated key, so every panel, core and matter
        // item must have a translation.
        for (Item item : items) {
            assertFalse(item.func_77653_i(null).endsWith(".name"));
        }
        // Only the first core and the first matter are checked for name and rarity.
        ItemSolarCore core = NnSolarPanelsRegistry.registeredCores.get(0);
        assertEquals("Snovidenie Core", core.func_77653_i(null));
        assertEquals(EnumRarity.rare, core.func_77613_e(new ItemStack(core)));
        ItemSolarMatter matter = NnSolarPanelsRegistry.registeredMatters.get(0);
        assertEquals("Quark Matter", matter.func_77653_i(null));
        assertEquals(EnumRarity.epic, matter.func_77613_e(new ItemStack(matter)));
        assertEquals("NnSolarPanels", StatCollector.func_74838_a(NnSolarPanels.getCreativeTab().func_78024_c()));
    }

    @Test
    public void panelTooltipShowsFiguresOnlyWithShift() {
        Item item = Item.func_150898_a(TestHost.panel("FleridaSolarPanel"));
        List<String> info = new ArrayList<>();
        // The tooltip depends on the static GuiScreen.shiftDown, so it is set before each call.
        GuiScreen.shiftDown = false;
        item.func_77624_a(new ItemStack(item), null, info, false);
        // Without shift there are two lines, and the second is the tooltip.2 hint.
        assertEquals(2, info.size());
        assertEquals(StatCollector.func_74838_a("info.solarPanel.tooltip.2"), info.get(1));

        info.clear();
        GuiScreen.shiftDown = true;
        item.func_77624_a(new ItemStack(item), null, info, false);
        // With shift, four figure lines follow the first two. They show Flerida's defaults: 8 EU/t
        // by day, 4 by night, an output of 4 and a storage of 31250 EU, formatted as 31.25K.
        assertEquals(6, info.size());
        assertEquals("Day generation: 8.00 EU/t", info.get(2));
        assertEquals("Night generation: 4.00 EU/t", info.get(3));
        assertEquals("Output: 4.00 EU/t", info.get(4));
        assertEquals("Storage: 31.25K EU", info.get(5));
    }
}
