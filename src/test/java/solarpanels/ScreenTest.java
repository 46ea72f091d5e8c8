/*
 * Opens the panel screen as a player would, then reads back what it draws, clicks on it, and
 * crafts with the registered recipes. Before each test, Flerida is placed at 0,64,0 in a new
 * world, ticked 10 times and right-clicked. The right-click sets the player's open container and
 * the Minecraft singleton's current screen, which openPanel keeps. draw collects output in the
 * singleton's drawn list and takes mouse positions relative to the screen's top-left corner.
 */
package solarpanels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.common.registry.GameRegistry;

import ic2.api.item.IC2Items;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import solarpanels.blocks.BlockSolarPanel;
import solarpanels.client.gui.GuiSolarPanel;
import solarpanels.container.ContainerSolarPanel;
import solarpanels.container.slots.SlotChargeable;
import solarpanels.container.slots.SlotValidationArmor;
import solarpanels.core.NnSolarPanelsRegistry;
import solarpanels.helpers.GenerationMode;
import solarpanels.items.ItemSolarCore;
import solarpanels.items.ItemSolarMatter;
import solarpanels.tiles.TileSolarPanel;

/**
 * Jobs 11, 12 and 3: the panel screen, the mode switch and crafting. Flerida is configured to make
 * 10 EU by day with no output, so 10 ticks leave 30 of its 40 EU; its screen, 194x185, is centred
 * at 116,27 on the 427x240 display.
 */
public class ScreenTest {
    private static final Minecraft mc = Minecraft.func_71410_x();
    /**
     * The trailing space lets each expected entry append "(u,v) WxH at x,y" right after the
     * texture path.
     */
    private static final String TEXTURE = "texture nnsolarpanels:textures/gui/GuiSolarPanel.png ";
    /**
     * The screen is centred: (427 - 194) / 2 = 116.5 and (240 - 185) / 2 = 27.5, both cut to whole
     * pixels.
     */
    private static final int LEFT = 116;
    private static final int TOP = 27;
    private final World world = new World();
    private final EntityPlayer player = new EntityPlayer(world);
    private TileSolarPanel tile;
    private GuiSolarPanel screen;

    @BeforeClass
    public static void load() throws Exception {
        TestHost.load("panels.json",
                "{\"IC2\": {\"FleridaSolarPanel\": {\"generationDay\": 10, \"generationNight\": 5, \"output\": 0, \"maxStorage\": 40}}}");
    }

    @Before
    public void openPanel() {
        mc.field_71439_g = player;
        tile = TestHost.place(world, 0, TestHost.panel("FleridaSolarPanel"));
        TestHost.tick(world, 10);
        // Side 1 is the top face; a true result means the block handled the click.
        assertTrue(TestHost.panel("FleridaSolarPanel").func_149727_a(world, 0, 64, 0, player, 1, 0, 0, 0));
        screen = (GuiSolarPanel) mc.field_71462_r;
    }

    /** What the screen draws with the mouse at x, y of the panel. */
    private List<String> draw(int x, int y) {
        // The list is shared and returned as is. Each call clears it, so a later call also changes
        // the list an earlier call returned.
        mc.drawn.clear();
        screen.func_73863_a(LEFT + x, TOP + y, 0);
        return mc.drawn;
    }

    /** A helmet, as another mod would write it. */
    public static class Helmet extends Item {
        @Override
        public boolean isValidArmor(ItemStack stack, int armorType, Entity entity) {
            return armorType == 0;
        }
    }

    @Test
    public void rightClickOpensTheContainerAndTheScreenWithItsTooltips() {
        List<Slot> slots = player.field_71070_bA.field_75151_b;
        // There are 9 panel slots, then 36 player inventory slots at indices 9 to 44, then 4
        // armour slots from 45.
        assertEquals(9 + 36 + 4, slots.size());
        assertTrue(slots.get(8) instanceof SlotChargeable);
        assertSame(tile, slots.get(8).field_75224_c);
        assertSame(player.field_71071_by, slots.get(9).field_75224_c);
        assertSame(player.field_71071_by, slots.get(44).field_75224_c);
        assertTrue(slots.get(45) instanceof SlotValidationArmor);
        // Slot 45 takes only what isValidArmor accepts for armour type 0. So the Helmet fits there
        // but not in slot 46, and a plain Item fits in neither.
        assertTrue(slots.get(45).func_75214_a(new ItemStack(new Helmet())));
        assertFalse(slots.get(46).func_75214_a(new ItemStack(new Helmet())));
        assertFalse(slots.get(45).func_75214_a(new ItemStack(new Item())));

        List<String> drawn = draw(0, 0);
        // With the mouse in the corner no tooltip is drawn, which leaves exactly five draws:
        // background, two icons, title and button label.
        assertTrue(drawn.contains(TEXTURE + "(0,0) 194x185 at 116,27"));
        assertTrue(drawn.contains(TEXTURE + "(195,1) 18x11 at 130,52"));
        assertTrue(drawn.contains(TEXTURE + "(195,15) 14x14 at 136,67"));
        assertTrue(drawn.contains("text \"Flerida Solar Panel\" at 40,7 colour c1c1c1"));
        assertTrue(drawn.contains("text \"Switch mode\" at 65,43 colour c1c1c1"));
        assertEquals(5, drawn.size());

        // The tooltip depends on the hover point: 25,50 gives the characteristics, 165,50
        // generation and output, 20,30 the EU store and 160,30 the RF store, where 160 = 40 EU x
        // 4.
        assertTrue(draw(25, 50).toString().contains("\"Characteristics\""));
        assertTrue(draw(165, 50).toString().contains("\"Generation: 10.00 EU/t\""));
        assertTrue(draw(165, 50).toString().contains("\"Output: 0.00 EU/t\""));
        assertTrue(draw(20, 30).toString().contains("\"30.00 / 40.00 EU\""));
        assertTrue(draw(160, 30).toString().contains("\"0.00 / 160.00 RF\""));
        drawn = draw(70, 48);
        // Hovering the button draws its highlighted texture at 60,40 of the screen, and the hint
        // names RF, the mode the click would switch to.
        assertTrue(drawn.contains(TEXTURE + "(60,187) 73x17 at 176,67"));
        assertTrue(drawn.toString().contains("\"Click to generate RF\""));

        // A solid block right above the panel hides the sky. The 5 ticks reach the next sky check
        // under the default period of 5, and after it the characteristics tooltip and the 14x14
        // icon are gone.
        world.setBlock(0, 65, 0, new Block(Material.field_151573_f));
        TestHost.tick(world, 5);
        drawn = draw(25, 50);
        assertTrue(drawn.toString().contains("\"Cannot see the sky\""));
        assertFalse(drawn.toString().contains("Characteristics"));
        assertFalse(drawn.contains(TEXTURE + "(195,15) 14x14 at 136,67"));
    }

    @Test
    public void aClickInsideTheButtonSwitchesTheMode() {
        // Two clicks at 70,48 switch EU to RF and back. Clicks at 10,10 and at 60,40, the
        // highlight's own corner, leave the mode alone.
        draw(0, 0);
        screen.click(LEFT + 70, TOP + 48, 0);
        assertEquals(GenerationMode.GENERATE_RF, tile.getGenerationMode());
        screen.click(LEFT + 70, TOP + 48, 0);
        assertEquals(GenerationMode.GENERATE_EU, tile.getGenerationMode());
        screen.click(LEFT + 10, TOP + 10, 0);
        screen.click(LEFT + 60, TOP + 40, 0);
        assertEquals(GenerationMode.GENERATE_EU, tile.getGenerationMode());
    }

    /**
     * Builds a 3x3 grid row by row from nine entries, turning each block into a stack of its item.
     * It returns the matching recipe's item, or null if no recipe matches.
     */
    private static Item craft(Object... grid) {
        ItemStack[] stacks = new ItemStack[9];
        for (int i = 0; i < 9; i++) {
            stacks[i] = grid[i] instanceof ItemStack ? (ItemStack) grid[i] : new ItemStack(Item.func_150898_a((Block) grid[i]));
        }
        ItemStack result = GameRegistry.findMatchingRecipe(stacks);
        return result == null ? null : result.func_77973_b();
    }

    @Test
    public void panelsCoresAndMattersAreCrafted() {
        ItemStack plate = IC2Items.getItem("carbonPlate");
        ItemStack circuit = IC2Items.getItem("advancedCircuit");
        ItemStack generator = IC2Items.getItem("generator");
        ItemStack diamond = new ItemStack(Items.field_151045_i);
        List<BlockSolarPanel> panels = NnSolarPanelsRegistry.registeredPanels;
        // The first panel takes three generators in the bottom row and the diamond in the middle.
        assertSame(Item.func_150898_a(panels.get(0)),
                craft(plate, plate, plate, circuit, diamond, circuit, generator, generator, generator));
        for (int i = 1; i < panels.size(); i++) {
            BlockSolarPanel previous = panels.get(i - 1);
            // Each later panel takes three of the previous panel, with Blocks.field_150484_ah in
            // the middle, so registration order is the upgrade chain.
            assertSame(Item.func_150898_a(panels.get(i)),
                    craft(plate, plate, plate, circuit, Blocks.field_150484_ah, circuit, previous, previous, previous));
            assertTrue(previous.getModelPanel().getGenerationDay() <= panels.get(i).getModelPanel().getGenerationDay());
        }
        // The diamond-centred recipe works with generators only, not with the first panel.
        assertNull(craft(plate, plate, plate, circuit, diamond, circuit, panels.get(0), panels.get(0), panels.get(0)));

        ItemStack redstone = new ItemStack(Items.field_151137_ax);
        ItemStack center = new ItemStack(Items.field_151166_bC);
        // Each core is crafted around the previous core; the first is crafted around the center
        // stack set above.
        for (ItemSolarCore core : NnSolarPanelsRegistry.registeredCores) {
            assertSame(core, craft(redstone, diamond, redstone, diamond, center, diamond, redstone, diamond, redstone));
            center = new ItemStack(core);
        }
        for (ItemSolarMatter matter : NnSolarPanelsRegistry.registeredMatters) {
            ItemStack core = null;
            for (ItemSolarCore registered : NnSolarPanelsRegistry.registeredCores) {
                // A matter uses the core whose name matches its own, eight of them around
                // Blocks.field_150484_ah.
                if (registered.getCoreName().equals(matter.getMatterName())) {
                    core = new ItemStack(registered);
                }
            }
            assertSame(matter, craft(core, core, core, core, Blocks.field_150484_ah, core, core, core, core));
        }
    }
}
