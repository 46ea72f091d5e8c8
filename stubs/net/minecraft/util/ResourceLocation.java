// Stand-in for Minecraft's ResourceLocation (the host program is not to be had here).
package net.minecraft.util;

public class ResourceLocation {
    private final String domain;
    private final String path;

    public ResourceLocation(String domain, String path) {
        this.domain = domain;
        this.path = path;
    }

    /** "domain:path", the domain in lower case; without a domain, "minecraft". */
    public ResourceLocation(String name) {
        int colon = name.indexOf(':');
        this.domain = colon > 0 ? name.substring(0, colon).toLowerCase() : "minecraft";
        this.path = name.substring(colon + 1);
    }

    public String func_110624_b() {
        return domain;
    }

    public String func_110623_a() {
        return path;
    }

    /** Whether the resource is found under assets/ on the class path, as the game's resource packs hold it. */
    public boolean exists() {
        return ResourceLocation.class.getResource("/assets/" + domain + "/" + path) != null;
    }

    @Override
    public String toString() {
        return domain + ":" + path;
    }
}
