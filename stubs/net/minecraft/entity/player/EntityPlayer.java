// Stand-in for Minecraft's EntityPlayer (the host program is not to be had here).
package net.minecraft.entity.player;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.Entity;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;

public class EntityPlayer extends Entity {
    public final InventoryPlayer field_71071_by = new InventoryPlayer(this);
    /** The container the player has open. */
    public Container field_71070_bA;
    /** Set by the host while the player holds sneak. */
    public boolean sneaking;

    public EntityPlayer(World world) {
        super(world);
    }

    public boolean func_70093_af() {
        return sneaking;
    }

    /** Asks the mod's GUI handler for both elements: the open container and the current screen. */
    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
        IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
        Object container = handler.getServerGuiElement(modGuiId, this, world, x, y, z);
        if (container instanceof Container) {
            field_71070_bA = (Container) container;
        }
        Object screen = handler.getClientGuiElement(modGuiId, this, world, x, y, z);
        if (screen instanceof GuiScreen) {
            Minecraft.func_71410_x().func_147108_a((GuiScreen) screen);
        }
    }
}
