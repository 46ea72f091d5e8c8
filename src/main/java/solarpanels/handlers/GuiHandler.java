package solarpanels.handlers;

import cpw.mods.fml.common.network.IGuiHandler;

import ic2.core.IHasGui;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * Gives the elements of GUI id 0 for the tile at x, y, z that has a GUI:
 * its container on the server, its screen on the client.
 */
public class GuiHandler implements IGuiHandler {
    @Override
    public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        TileEntity tileEntity = world.func_147438_o(x, y, z);
        if (ID == 0 && tileEntity instanceof IHasGui) {
            return ((IHasGui) tileEntity).getGuiContainer(player);
        }
        return null;
    }

    @Override
    public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        TileEntity tileEntity = world.func_147438_o(x, y, z);
        if (ID == 0 && tileEntity instanceof IHasGui) {
            return ((IHasGui) tileEntity).getGui(player, false);
        }
        return null;
    }
}
