// Stand-in for Minecraft's Entity (the host program is not to be had here).
package net.minecraft.entity;

import net.minecraft.world.World;

public class Entity {
    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public double field_70159_w;
    public double field_70181_x;
    public double field_70179_y;

    public Entity(World world) {
        this.field_70170_p = world;
    }

    /** Squared distance from the entity to a point. */
    public double func_70092_e(double x, double y, double z) {
        double dx = field_70165_t - x;
        double dy = field_70163_u - y;
        double dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }
}
