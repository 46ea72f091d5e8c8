/*
 * Builds the slot layout for a solar panel's screen and extends the list of tile fields that IC2's
 * container syncs to the client. Slots are added in a fixed order: nine charging slots on the
 * panel (tile indices 0 to 8), the 27 main player slots, the nine hotbar slots, then four armor
 * slots, so container slot numbers follow that order. Whether the screen stays open is left to the
 * tile.
 */
package solarpanels.container;

import ic2.core.ContainerBase;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;

import solarpanels.container.slots.SlotChargeable;
import solarpanels.container.slots.SlotValidationArmor;
import solarpanels.tiles.TileSolarPanel;

public class ContainerSolarPanel extends ContainerBase<TileSolarPanel> {
    protected final int xSize = 194;
    protected final int ySize = 185;

    public ContainerSolarPanel(TileSolarPanel base, EntityPlayer entityPlayer) {
        super(base);
        for(int j = 0; j < 9; ++j)
            func_75146_a(new SlotChargeable(base, j, 17 + j * 18, 59));
        // With yOffset -7 the main grid rows sit at y = 103, 121 and 139 and the hotbar at y =
        // 161.
        addPlayerInventorySlots(entityPlayer,-7);
        // The armor row is drawn at y = 185 - 104 = 81, starting at the same x as the charging
        // row.
        addArmorSlots(entityPlayer,17,ySize-104);
    }

    protected void addPlayerInventorySlots(EntityPlayer player,int yOffset){
        // Centres the 162-pixel-wide nine-column grid in the 194-pixel width: (194 - 162) / 2 =
        // 16, plus one gives x = 17, which matches the charging row's first slot.
        int startX = (xSize - 162) / 2;
        startX++;

        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 3; j++) {
                // Player inventory indices 9 to 35 form the main grid, filled column by column;
                // indices 0 to 8 are the hotbar below it.
                func_75146_a(new Slot(player.field_71071_by, i + j * 9 + 9, startX + i * 18, (ySize - 75 + yOffset) + j * 18));
            }
        }
        for (int i = 0; i < 9; i++) {
            func_75146_a(new Slot(player.field_71071_by, i, startX + i * 18, (ySize - 16 - 1 + yOffset)));
        }
    }

    protected void addArmorSlots(EntityPlayer player, int startX, int startY){
        for(int i = 0; i < 4; ++i) {
            func_75146_a(new SlotValidationArmor(player.field_71071_by, i, startX + i * 18, startY));
        }
    }

    @Override
    public List<String> getNetworkedFields() {
        // Adds the panel's energy, capacity, sky and mode field names to the base list so they are
        // synced as well.
        List<String> ret =  super.getNetworkedFields();
        ret.add("maxEnergyEU");
        ret.add("maxEnergyRF");
        ret.add("energyEU");
        ret.add("energyRF");
        ret.add("isSkyVisible");
        ret.add("nowIsDay");
        ret.add("generationMode");
        return ret;
    }

    public int getXSize() {
        return xSize;
    }

    public int getYSize() {
        return ySize;
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        // Passes the decision whether this player may keep using the container to the tile.
        return base.func_70300_a(player);
    }
}
