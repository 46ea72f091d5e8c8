// Stand-in for IC2's API ElectricItem and its item manager (the host program is not to be had here).
package ic2.api.item;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class ElectricItem {
    public static final Manager manager = new Manager();

    /** Keeps an electric item's charge in its NBT. */
    public static class Manager {
        /** Charges up to amount, as far as the item holds and, unless ignored, its transfer limit; returns what it added. */
        public double charge(ItemStack stack, double amount, int tier, boolean ignoreTransferLimit, boolean simulate) {
            if (!(stack.func_77973_b() instanceof IElectricItem)) {
                return 0;
            }
            IElectricItem item = (IElectricItem) stack.func_77973_b();
            if (item.getTier(stack) > tier) {
                return 0;
            }
            double charge = getCharge(stack);
            double added = Math.min(amount, item.getMaxCharge(stack) - charge);
            if (!ignoreTransferLimit) {
                added = Math.min(added, item.getTransferLimit(stack));
            }
            if (added <= 0) {
                return 0;
            }
            if (!simulate) {
                if (!stack.func_77942_o()) {
                    stack.func_77982_d(new NBTTagCompound());
                }
                stack.func_77978_p().func_74780_a("charge", charge + added);
            }
            return added;
        }

        public double getCharge(ItemStack stack) {
            return stack.func_77942_o() ? stack.func_77978_p().func_74769_h("charge") : 0;
        }
    }
}
