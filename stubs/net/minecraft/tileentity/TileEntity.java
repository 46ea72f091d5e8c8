// Stand-in for Minecraft's TileEntity, with its id registry (the host program is not to be had here).
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class TileEntity {
    private static final Map<String, Class<? extends TileEntity>> idToClass = new HashMap<>();
    private static final Map<Class<? extends TileEntity>, String> classToId = new HashMap<>();

    public World field_145850_b;
    public int field_145851_c;
    public int field_145848_d;
    public int field_145849_e;
    protected boolean field_145846_f;

    public static void func_145826_a(Class<? extends TileEntity> tileClass, String id) {
        idToClass.put(id, tileClass);
        classToId.put(tileClass, id);
    }

    /** The host's part: recreates a tile from its NBT by its registered id, then reads it. */
    public static TileEntity createAndLoadEntity(NBTTagCompound nbt) throws ReflectiveOperationException {
        TileEntity tile = idToClass.get(nbt.func_74779_i("id")).getDeclaredConstructor().newInstance();
        tile.func_145839_a(nbt);
        return tile;
    }

    public void func_145839_a(NBTTagCompound nbt) {
        field_145851_c = nbt.func_74762_e("x");
        field_145848_d = nbt.func_74762_e("y");
        field_145849_e = nbt.func_74762_e("z");
    }

    public void func_145841_b(NBTTagCompound nbt) {
        String id = classToId.get(getClass());
        if (id == null) {
            throw new RuntimeException(getClass() + " is missing a mapping! This is a bug!");
        }
        nbt.func_74778_a("id", id);
        nbt.func_74768_a("x", field_145851_c);
        nbt.func_74768_a("y", field_145848_d);
        nbt.func_74768_a("z", field_145849_e);
    }

    /** Tick hook. */
    public void func_145845_h() {
    }

    public void func_145843_s() {
        field_145846_f = true;
    }

    /** Forge hook for the chunk unloading. */
    public void onChunkUnload() {
    }

    /** Saving chunks is the host's; nothing here keeps it. */
    public void func_70296_d() {
    }
}
