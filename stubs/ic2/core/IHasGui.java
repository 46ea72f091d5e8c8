// Stand-in for IC2's IHasGui (the host program is not to be had here).
package ic2.core;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;

public interface IHasGui extends IInventory {
    ContainerBase<?> getGuiContainer(EntityPlayer player);

    GuiScreen getGui(EntityPlayer player, boolean isAdmin);

    void onGuiClosed(EntityPlayer player);
}
