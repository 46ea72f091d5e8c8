// Stand-in for Minecraft's texture atlas, which registers icons (the host program is not to be had here).
package net.minecraft.client.renderer.texture;

import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;

public class TextureMap implements IIconRegister {
    private final String basePath;

    /** basePath is "textures/blocks" or "textures/items". */
    public TextureMap(String basePath) {
        this.basePath = basePath;
    }

    /** Looks the PNG up under assets/; a missing one is reported and the icon stays. */
    @Override
    public IIcon func_94245_a(String name) {
        ResourceLocation location = new ResourceLocation(name);
        ResourceLocation file = new ResourceLocation(location.func_110624_b(), basePath + "/" + location.func_110623_a() + ".png");
        if (!file.exists()) {
            System.err.println("Using missing texture, unable to load " + file);
        }
        return () -> name;
    }
}
