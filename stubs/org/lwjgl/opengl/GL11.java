// Stand-in for LWJGL's GL11: the renderer and its OpenGL context are the game's, so only the colour is kept.
package org.lwjgl.opengl;

public class GL11 {
    /** The current colour: red, green, blue, alpha. */
    public static final float[] colour = {1, 1, 1, 1};

    public static void glColor4f(float red, float green, float blue, float alpha) {
        colour[0] = red;
        colour[1] = green;
        colour[2] = blue;
        colour[3] = alpha;
    }
}
