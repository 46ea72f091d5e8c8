// Stand-in for Forge's ForgeDirection (the host program is not to be had here).
package net.minecraftforge.common.util;

public enum ForgeDirection {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    public static final ForgeDirection[] VALID_DIRECTIONS = values();

    public final int offsetX;
    public final int offsetY;
    public final int offsetZ;

    ForgeDirection(int x, int y, int z) {
        offsetX = x;
        offsetY = y;
        offsetZ = z;
    }

    /** DOWN and UP, NORTH and SOUTH, WEST and EAST are each other's opposite. */
    public ForgeDirection getOpposite() {
        return values()[ordinal() ^ 1];
    }
}
