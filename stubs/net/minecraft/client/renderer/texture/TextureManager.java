// Stand-in for Minecraft's texture manager (the host program is not to be had here).
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    private ResourceLocation bound;

    /** Binds a texture; a missing PNG is reported and the missing texture bound in its place. */
    public void func_110577_a(ResourceLocation location) {
        if (!location.exists()) {
            System.err.println("Failed to load texture: " + location);
        }
        bound = location;
    }

    public ResourceLocation getBoundTexture() {
        return bound;
    }
}
