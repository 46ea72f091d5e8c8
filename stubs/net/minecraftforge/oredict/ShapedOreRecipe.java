// Stand-in for Forge's shaped ore recipe (the host program is not to be had here).
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ShapedOreRecipe {
    private final ItemStack output;
    private final ItemStack[] input;
    private final int width;
    private final int height;

    /** The pattern rows, then pairs of a key character and an item stack, item or block. */
    public ShapedOreRecipe(ItemStack result, Object... recipe) {
        output = result;
        List<String> rows = new ArrayList<>();
        int i = 0;
        while (recipe[i] instanceof String) {
            rows.add((String) recipe[i++]);
        }
        Map<Character, ItemStack> keys = new HashMap<>();
        for (; i < recipe.length; i += 2) {
            keys.put((Character) recipe[i], toStack(recipe[i + 1]));
        }
        height = rows.size();
        width = rows.get(0).length();
        input = new ItemStack[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                input[y * width + x] = keys.get(rows.get(y).charAt(x));
            }
        }
    }

    private static ItemStack toStack(Object ingredient) {
        if (ingredient instanceof ItemStack) {
            return (ItemStack) ingredient;
        } else if (ingredient instanceof Item) {
            return new ItemStack((Item) ingredient);
        } else if (ingredient instanceof Block) {
            return new ItemStack((Block) ingredient);
        }
        // A String ingredient fails here, where Forge takes it as an ore dictionary name.
        throw new IllegalArgumentException("Invalid shaped ore recipe ingredient: " + ingredient);
    }

    /** Whether a 3x3 grid, row by row, holds the pattern at some offset. */
    public boolean matches(ItemStack[] grid) {
        // Only the pattern as given is tried; Forge also tries it mirrored unless told not to.
        for (int dx = 0; dx <= 3 - width; dx++) {
            for (int dy = 0; dy <= 3 - height; dy++) {
                if (matchesAt(grid, dx, dy)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean matchesAt(ItemStack[] grid, int dx, int dy) {
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 3; x++) {
                boolean inside = x >= dx && x < dx + width && y >= dy && y < dy + height;
                ItemStack wanted = inside ? input[(y - dy) * width + (x - dx)] : null;
                ItemStack given = grid[y * 3 + x];
                // Damage must be equal here; Forge's matching also lets a wildcard damage match
                // any.
                if (wanted == null ? given != null
                        : given == null || given.func_77973_b() != wanted.func_77973_b() || given.func_77960_j() != wanted.func_77960_j()) {
                    return false;
                }
            }
        }
        return true;
    }

    public ItemStack func_77571_b() {
        return output;
    }
}
