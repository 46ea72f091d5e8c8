package solarpanels;

import cofh.api.energy.IEnergyContainerItem;

import cpw.mods.fml.common.Loader;

import ic2.api.item.IElectricItem;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import solarpanels.blocks.BlockSolarPanel;
import solarpanels.core.NnSolarPanels;
import solarpanels.core.NnSolarPanelsRegistry;
import solarpanels.tiles.TileSolarPanel;

/**
 * What the tests share: the mod loaded by the FML stand-in with config files, the registered panels,
 * and chargeable items as another mod would write them (an IC2 electric item and an RF item).
 */
public final class TestHost {
    /** Writes the given config files (name, then content) under NnSolarPanels/, then loads the mod. */
    public static void load(String... configFiles) throws Exception {
        File config = Files.createTempDirectory("config").toFile();
        new File(config, "NnSolarPanels").mkdir();
        for (int i = 0; i < configFiles.length; i += 2) {
            Files.write(new File(config, "NnSolarPanels/" + configFiles[i]).toPath(), configFiles[i + 1].getBytes(StandardCharsets.UTF_8));
        }
        Loader.loadMod(NnSolarPanels.class, config);
    }

    public static BlockSolarPanel panel(String name) {
        for (BlockSolarPanel panel : NnSolarPanelsRegistry.registeredPanels) {
            if (panel.getModelPanel().getPanelName().equals(name)) {
                return panel;
            }
        }
        return null;
    }

    /** Places the panel at x, 64, 0 and gives its tile. */
    public static TileSolarPanel place(World world, int x, BlockSolarPanel panel) {
        world.setBlock(x, 64, 0, panel);
        return (TileSolarPanel) world.func_147438_o(x, 64, 0);
    }

    public static void tick(World world, int times) {
        for (int i = 0; i < times; i++) {
            world.tick();
        }
    }

    public static class Electric extends Item implements IElectricItem {
        @Override
        public double getMaxCharge(ItemStack stack) {
            return 100;
        }

        @Override
        public int getTier(ItemStack stack) {
            return 1;
        }

        @Override
        public double getTransferLimit(ItemStack stack) {
            return 1000;
        }
    }

    /** Keeps its RF under "Energy" in the stack's NBT, up to 1000. */
    public static class Rf extends Item implements IEnergyContainerItem {
        @Override
        public int receiveEnergy(ItemStack container, int maxReceive, boolean simulate) {
            if (!container.func_77942_o()) {
                container.func_77982_d(new NBTTagCompound());
            }
            int stored = container.func_77978_p().func_74762_e("Energy");
            int received = Math.min(1000 - stored, maxReceive);
            if (!simulate) {
                container.func_77978_p().func_74768_a("Energy", stored + received);
            }
            return received;
        }
    }

    public static int rfStored(ItemStack stack) {
        return stack.func_77942_o() ? stack.func_77978_p().func_74762_e("Energy") : 0;
    }

    private TestHost() {
    }
}
