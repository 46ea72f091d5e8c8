/*
 * Decides whether a stack can hold energy: its item must implement the IC2 electric-item interface
 * or the CoFH energy-container interface, and null stacks or stacks without an item are rejected.
 */
package solarpanels.client.helpers;

import cofh.api.energy.IEnergyContainerItem;

import ic2.api.item.IElectricItem;

import net.minecraft.item.ItemStack;

public class InventoryUtil {
    public static boolean isChargeable(ItemStack stack){
        return stack!=null && stack.func_77973_b() != null && (stack.func_77973_b() instanceof IElectricItem || stack.func_77973_b() instanceof IEnergyContainerItem);
    }
}
