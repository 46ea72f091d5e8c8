// Stand-in for Minecraft's NBTTagCompound: typed values by key (the host program is not to be had here).
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound {
    private final Map<String, Object> values = new HashMap<>();

    public void func_74780_a(String key, double value) {
        values.put(key, value);
    }

    public void func_74772_a(String key, long value) {
        values.put(key, value);
    }

    public void func_74768_a(String key, int value) {
        values.put(key, value);
    }

    public void func_74778_a(String key, String value) {
        values.put(key, value);
    }

    public void func_74782_a(String key, NBTTagCompound value) {
        values.put(key, value);
    }

    /**
     * Each numeric getter here reads only a value put with its own type and gives 0 for any other,
     * where Minecraft's compound converts any stored number.
     */
    public double func_74769_h(String key) {
        Object value = values.get(key);
        return value instanceof Double ? (Double) value : 0;
    }

    public long func_74763_f(String key) {
        Object value = values.get(key);
        return value instanceof Long ? (Long) value : 0;
    }

    public int func_74762_e(String key) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : 0;
    }

    public String func_74779_i(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : "";
    }

    /** The compound under key, or a new empty one. */
    public NBTTagCompound func_74775_l(String key) {
        Object value = values.get(key);
        return value instanceof NBTTagCompound ? (NBTTagCompound) value : new NBTTagCompound();
    }

    public boolean func_74764_b(String key) {
        return values.containsKey(key);
    }

    public boolean func_82582_d() {
        return values.isEmpty();
    }

    /** A deep copy. */
    public NBTTagCompound func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            copy.values.put(entry.getKey(), value instanceof NBTTagCompound ? ((NBTTagCompound) value).func_74737_b() : value);
        }
        return copy;
    }
}
