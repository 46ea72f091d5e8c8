// Stand-in for Minecraft's World: blocks, tiles and entities by position (the host program is not to be had here).
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cpw.mods.fml.common.gameevent.TickEvent;
import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.MinecraftForge;

public class World {
    public final boolean field_72995_K = false;
    public final List<Entity> field_72996_f = new ArrayList<>();
    /** Day or night, as the host sets it. */
    public boolean isDaytime = true;
    private final Map<List<Integer>, Block> blocks = new HashMap<>();
    private final Map<List<Integer>, TileEntity> tiles = new HashMap<>();
    private long totalTime;

    private static List<Integer> pos(int x, int y, int z) {
        return java.util.Arrays.asList(x, y, z);
    }

    /** Places a block; a container block gets its tile, given this world and the position. */
    public void setBlock(int x, int y, int z, Block block) {
        blocks.put(pos(x, y, z), block);
        if (block instanceof BlockContainer) {
            TileEntity tile = ((BlockContainer) block).func_149915_a(this, 0);
            tile.field_145850_b = this;
            tile.field_145851_c = x;
            tile.field_145848_d = y;
            tile.field_145849_e = z;
            tiles.put(pos(x, y, z), tile);
        }
    }

    /** Removes a block: the block's removal hook runs first, then its tile is invalidated. */
    public void removeBlock(int x, int y, int z) {
        Block block = blocks.get(pos(x, y, z));
        if (block != null) {
            block.func_149749_a(this, x, y, z, block, 0);
            blocks.remove(pos(x, y, z));
        }
        TileEntity tile = tiles.remove(pos(x, y, z));
        if (tile != null) {
            tile.func_145843_s();
        }
    }

    public TileEntity func_147438_o(int x, int y, int z) {
        return tiles.get(pos(x, y, z));
    }

    /** One tick: the world time advances, every tile updates, then the tick event goes out. */
    public void tick() {
        totalTime++;
        for (TileEntity tile : new ArrayList<>(tiles.values())) {
            tile.func_145845_h();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(this));
    }

    public long func_82737_E() {
        return totalTime;
    }

    public boolean func_72935_r() {
        return isDaytime;
    }

    /** The sky is seen from a position while no block stands there or above it. */
    public boolean func_72937_j(int x, int y, int z) {
        for (List<Integer> position : blocks.keySet()) {
            if (position.get(0) == x && position.get(2) == z && position.get(1) >= y) {
                return false;
            }
        }
        return true;
    }

    public boolean func_72838_d(Entity entity) {
        return field_72996_f.add(entity);
    }
}
