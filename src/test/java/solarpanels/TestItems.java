package solarpanels;

import cofh.api.energy.IEnergyContainerItem;

import ic2.api.item.IElectricItem;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Chargeable items as another mod would write them: an IC2 electric item and an RF item.
 */
public final class TestItems {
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

    private TestItems() {
    }
}
