// Stand-in for Minecraft's CreativeTabs (the host program is not to be had here).
package net.minecraft.creativetab;

import net.minecraft.item.Item;

public abstract class CreativeTabs {
    private final String label;

    public CreativeTabs(String label) {
        this.label = label;
    }

    /** The item the tab shows. */
    public abstract Item func_78016_d();

    /** The language key of the tab's name. */
    public String func_78024_c() {
        return "itemGroup." + label;
    }
}
