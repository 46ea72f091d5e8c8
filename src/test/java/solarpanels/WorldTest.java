/*
 * Places panels in a world and checks the block, generation timing, EU sent to IC2's net, RF
 * pushed to neighbours, item charging, slot rules and saving to NBT. The class load adds
 * TinySolarPanel (10 EU by day, 5 by night, output 2, storage 20) to the built-in panels. Every
 * test gets its own World, whose ticks drive the tiles. A tile starts in EU mode, and each
 * onNetworkEvent(null, 1) switches it between EU and RF.
 */
package solarpanels;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cofh.api.energy.IEnergyHandler;

import cpw.mods.fml.common.registry.GameRegistry;

import ic2.api.item.ElectricItem;
import ic2.core.energy.EnergyNet;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

import org.junit.BeforeClass;
import org.junit.Test;

import solarpanels.blocks.BlockSolarPanel;
import solarpanels.container.ContainerSolarPanel;
import solarpanels.helpers.GenerationMode;
import solarpanels.tiles.TileSolarPanel;

/**
 * Jobs 4 to 10: the panel in a world. The default config checks the sky every 5 ticks and
 * generates every 2, so 10 ticks give 3 cycles (ticks 6, 8 and 10). Flerida: 8 EU by day,
 * 4 by night, output 4, storage 31250; 4 RF to the EU.
 */
public class WorldTest {
    /**
     * JUnit makes a new instance per test, so placed blocks and ticks never carry over from one
     * test to the next.
     */
    private final World world = new World();

    @BeforeClass
    public static void load() throws Exception {
        TestHost.load("panels.json",
                "{\"IC2\": {\"TinySolarPanel\": {\"generationDay\": 10, \"generationNight\": 5, \"output\": 2, \"maxStorage\": 20}}}");
    }

    private TileSolarPanel placeFlerida() {
        return TestHost.place(world, 0, TestHost.panel("FleridaSolarPanel"));
    }

    /** An RF receiver as another mod would write it. */
    public static class Receiver extends TileEntity implements IEnergyHandler {
        /**
         * stored sums every amount offered with simulate false; receiveEnergy accepts all of it,
         * so stored equals exactly what the panel pushed.
         */
        int stored;

        public int receiveEnergy(ForgeDirection from, int maxReceive, boolean simulate) {
            if (!simulate) {
                stored += maxReceive;
            }
            return maxReceive;
        }

        public int extractEnergy(ForgeDirection from, int maxExtract, boolean simulate) {
            return 0;
        }

        public int getEnergyStored(ForgeDirection from) {
            return stored;
        }

        public int getMaxEnergyStored(ForgeDirection from) {
            return Integer.MAX_VALUE;
        }

        public boolean canConnectEnergy(ForgeDirection from) {
            return true;
        }
    }

    @Test
    public void blockMakesItsTileOpensOnlyUnsneakedDropsSlotsAndHasIconsBySide() {
        BlockSolarPanel block = TestHost.panel("FleridaSolarPanel");
        TileSolarPanel tile = placeFlerida();
        assertSame(block.getModelPanel(), tile.getModelPanel());

        EntityPlayer player = new EntityPlayer(world);
        player.sneaking = true;
        // Sneaking makes the right-click return false and open no container.
        assertFalse(block.func_149727_a(world, 0, 64, 0, player, 1, 0, 0, 0));
        assertNull(player.field_71070_bA);
        player.sneaking = false;
        assertTrue(block.func_149727_a(world, 0, 64, 0, player, 1, 0, 0, 0));
        assertTrue(player.field_71070_bA instanceof ContainerSolarPanel);

        // A stack of 64 with damage 3 and 7 RF in its NBT goes into slot 4, so removing the block
        // drops it.
        ItemStack stack = new ItemStack(new TestHost.Rf(), 64, 3);
        stack.func_77982_d(new NBTTagCompound());
        stack.func_77978_p().func_74768_a("Energy", 7);
        tile.func_70299_a(4, stack);
        world.removeBlock(0, 64, 0);
        int dropped = 0;
        for (Entity entity : world.field_72996_f) {
            ItemStack drop = ((EntityItem) entity).func_92059_d();
            assertSame(stack.func_77973_b(), drop.func_77973_b());
            assertEquals(3, drop.func_77960_j());
            assertEquals(7, drop.func_77978_p().func_74762_e("Energy"));
            assertNotSame(stack.func_77978_p(), drop.func_77978_p());
            // The stack drops as several entities of 1 to 30 items each, adding up to 64. Each
            // keeps the damage and Energy value but has its own NBT copy.
            assertTrue(drop.field_77994_a > 0 && drop.field_77994_a <= 30);
            dropped += drop.field_77994_a;
        }
        assertEquals(64, dropped);

        // After the icons are registered they are looked up by side: side 0 is the bottom, 1 the
        // top, 4 a side face.
        block.func_149651_a(new TextureMap("textures/blocks"));
        assertEquals("NnSolarPanels:FleridaSolarPanel_bottom", block.func_149691_a(0, 0).func_94215_i());
        assertEquals("NnSolarPanels:FleridaSolarPanel_top", block.func_149691_a(1, 0).func_94215_i());
        assertEquals("NnSolarPanels:FleridaSolarPanel_side", block.func_149691_a(4, 0).func_94215_i());
    }

    @Test
    public void generatesEveryCycleByDayOrNightUnderOpenSkyUpToStorage() {
        TileSolarPanel day = placeFlerida();
        // RF mode lets energy build up without the net drawing any. A Flerida cycle by day adds 8
        // EU x 4 = 32 RF.
        day.onNetworkEvent(null, 1);
        TileSolarPanel tiny = TestHost.place(world, 2, TestHost.panel("TinySolarPanel"));
        tiny.onNetworkEvent(null, 1);
        TileSolarPanel covered = TestHost.place(world, 4, TestHost.panel("FleridaSolarPanel"));
        // The block at y 70, six above the covered panel, still hides its sky, so that panel makes
        // nothing.
        world.setBlock(4, 70, 0, new Block(Material.field_151573_f));
        // After 9 ticks only the cycles at ticks 6 and 8 have run; tick 10 adds the third.
        TestHost.tick(world, 9);
        assertEquals(2 * 32, day.getEnergyRF());
        world.tick();
        assertEquals(3 * 32, day.getEnergyRF());
        // Tiny would make 3 x 40 = 120 RF but stops at its storage of 20 EU x 4 = 80.
        assertEquals(80, tiny.getEnergyRF());
        assertEquals(0, covered.getEnergyEU(), 0);
        assertFalse(covered.isSkyVisible());

        World night = new World();
        night.isDaytime = false;
        TileSolarPanel moonlit = TestHost.place(night, 0, TestHost.panel("FleridaSolarPanel"));
        moonlit.onNetworkEvent(null, 1);
        TestHost.tick(night, 10);
        // By night a cycle adds 4 EU x 4 = 16 RF, so three cycles give 48.
        assertEquals(3 * 16, moonlit.getEnergyRF());
        assertFalse(moonlit.isNowIsDay());
    }

    @Test
    public void euGoesToTheNetAtMostTheOutputEachTickUntilInvalidated() {
        TileSolarPanel tile = placeFlerida();
        double before = EnergyNet.instance.received;
        // 8 EU at ticks 6, 8 and 10; the net draws 4 of them the same tick and 4 the next
        TestHost.tick(world, 10);
        assertEquals(4, tile.getEnergyEU(), 0);
        // Generation gives 8 + 8 + 8 = 24 EU. The net takes 4 at each tick from 6 to 10, 20 in
        // all, which leaves 4.
        assertEquals(20, EnergyNet.instance.received - before, 0);
        tile.onNetworkEvent(null, 1);
        // In RF mode the tile offers nothing to the net; back in EU mode it offers the 4 EU
        // stored, which equals the output.
        assertEquals(0, tile.getOfferedEnergy(), 0);
        tile.onNetworkEvent(null, 1);
        assertEquals(4, tile.getOfferedEnergy(), 0);

        // Removing the block invalidates the tile, so later ticks neither generate nor send.
        world.removeBlock(0, 64, 0);
        TestHost.tick(world, 2);
        assertEquals(4, tile.getEnergyEU(), 0);
        assertEquals(20, EnergyNet.instance.received - before, 0);
    }

    @Test
    public void rfGoesToAdjacentReceiversInRfModeOnly() {
        // The neighbour at 1,64,0 is a container block whose tile is a Receiver.
        world.setBlock(1, 64, 0, new BlockContainer(Material.field_151573_f) {
            public TileEntity func_149915_a(World world, int meta) {
                return new Receiver();
            }
        });
        Receiver receiver = (Receiver) world.func_147438_o(1, 64, 0);
        TileSolarPanel tile = placeFlerida();
        // In EU mode the tile takes no RF and pushes none.
        assertEquals(0, tile.receiveEnergy(ForgeDirection.UP, 100, false));
        TestHost.tick(world, 10);
        assertEquals(0, receiver.stored);

        tile.onNetworkEvent(null, 1);
        TestHost.tick(world, 10);
        // 32 RF at ticks 12, 14, ..., 20, pushed 16 (the output x 4) a tick from tick 12 on
        assertEquals(9 * 16, receiver.stored);
        assertEquals(16, tile.getEnergyRF());
        assertEquals(100, tile.receiveEnergy(ForgeDirection.UP, 100, false));
        assertEquals(116, tile.extractEnergy(ForgeDirection.UP, 1000, false));
        assertEquals(0, tile.getEnergyRF());
    }

    @Test
    public void chargesElectricItemsInEuModeAndRfItemsInRfModeUpToTheOutput() {
        TileSolarPanel tile = placeFlerida();
        ItemStack electric = new ItemStack(new TestHost.Electric());
        ItemStack rf = new ItemStack(new TestHost.Rf());
        tile.func_70299_a(0, electric);
        tile.func_70299_a(8, rf);
        TestHost.tick(world, 10);
        // In EU mode only the electric item is charged: 4 EU per cycle, so 12 after three cycles.
        // The RF item gets nothing.
        assertEquals(3 * 4, ElectricItem.manager.getCharge(electric), 0);
        assertEquals(0, TestHost.rfStored(rf));

        tile.onNetworkEvent(null, 1);
        TestHost.tick(world, 10);
        // 32 RF at ticks 12, 14, ..., 20, charged 16 (the output x 4) a tick from tick 12 on
        assertEquals(9 * 16, TestHost.rfStored(rf));
        // RF mode leaves the electric item's charge where EU mode left it.
        assertEquals(3 * 4, ElectricItem.manager.getCharge(electric), 0);
    }

    @Test
    public void slotsTakeOnlyChargeableItemsAndSplit() {
        TileSolarPanel tile = placeFlerida();
        ContainerSolarPanel container = (ContainerSolarPanel) tile.getGuiContainer(new EntityPlayer(world));
        // Each of the nine panel slots takes electric and RF items and refuses a plain Item.
        for (int slot = 0; slot < 9; slot++) {
            assertTrue(container.field_75151_b.get(slot).func_75214_a(new ItemStack(new TestHost.Electric())));
            assertTrue(container.field_75151_b.get(slot).func_75214_a(new ItemStack(new TestHost.Rf())));
            assertFalse(container.field_75151_b.get(slot).func_75214_a(new ItemStack(new Item())));
        }
        // Insertion from a side follows the same rule, and side 0 exposes all nine slots.
        assertFalse(tile.func_102007_a(0, new ItemStack(new Item()), 1));
        assertTrue(tile.func_102007_a(0, new ItemStack(new TestHost.Rf()), 1));
        assertArrayEquals(new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8}, tile.func_94128_d(0));

        // Setting 80 items stores 64. Taking 60 leaves 4, and asking for 60 again gives the 4 left
        // and empties the slot to null.
        tile.func_70299_a(2, new ItemStack(new TestHost.Rf(), 80, 0));
        assertEquals(64, tile.func_70301_a(2).field_77994_a);
        assertEquals(60, tile.func_70298_a(2, 60).field_77994_a);
        assertEquals(4, tile.func_70301_a(2).field_77994_a);
        assertEquals(4, tile.func_70298_a(2, 60).field_77994_a);
        assertNull(tile.func_70301_a(2));
        tile.func_70299_a(3, new ItemStack(new TestHost.Rf()));
        // func_70304_b returns the slot's whole stack and leaves the slot empty.
        assertEquals(1, tile.func_70304_b(3).field_77994_a);
        assertNull(tile.func_70301_a(3));
    }

    @Test
    public void recreatedTileHasItsEnergyModeSlotsAndModel() throws Exception {
        TileSolarPanel tile = placeFlerida();
        // Seven ticks in EU mode, then RF mode for tick 8, whose cycle stores 32 RF.
        TestHost.tick(world, 7);
        tile.onNetworkEvent(null, 1);
        TestHost.tick(world, 1);
        ItemStack stack = new ItemStack(new TestHost.Rf(), 5, 0);
        // The item is registered so that the stack can be written to NBT and read back.
        GameRegistry.registerItem(stack.func_77973_b(), "rfItem");
        tile.func_70299_a(6, stack);
        NBTTagCompound nbt = new NBTTagCompound();
        tile.func_145841_b(nbt);

        // createAndLoadEntity builds the tile from the "id" in the NBT and reads the rest back.
        // Energy, mode, model, capacity and slots must therefore all be saved.
        TileSolarPanel loaded = (TileSolarPanel) TileEntity.createAndLoadEntity(nbt);
        assertEquals(tile.getEnergyEU(), loaded.getEnergyEU(), 0);
        assertEquals(32, loaded.getEnergyRF());
        assertEquals(GenerationMode.GENERATE_RF, loaded.getGenerationMode());
        assertEquals(tile.getModelPanel(), loaded.getModelPanel());
        assertEquals(tile.getMaxEnergyRF(), loaded.getMaxEnergyRF());
        assertSame(stack.func_77973_b(), loaded.func_70301_a(6).func_77973_b());
        assertEquals(5, loaded.func_70301_a(6).field_77994_a);
        assertNull(loaded.func_70301_a(0));
        // field_145848_d is the tile's y, read back as 64.
        assertEquals(64, loaded.field_145848_d);
    }
}
