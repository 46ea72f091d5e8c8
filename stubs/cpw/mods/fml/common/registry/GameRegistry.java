// Stand-in for FML's game registry (the host program is not to be had here).
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.oredict.ShapedOreRecipe;

public class GameRegistry {
    private static final List<ShapedOreRecipe> recipes = new ArrayList<>();

    /** Builds the item block through its (Block) constructor, as FML does, and registers both. */
    public static Block registerBlock(Block block, Class<? extends ItemBlock> itemBlockClass, String name) {
        try {
            registerItem(itemBlockClass.getConstructor(Block.class).newInstance(block), name);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot build the item block of " + name, e);
        }
        return block;
    }

    public static void registerItem(Item item, String name) {
        Item.register(item);
    }

    public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String id) {
        TileEntity.func_145826_a(tileEntityClass, id);
    }

    public static void addRecipe(ShapedOreRecipe recipe) {
        recipes.add(recipe);
    }

    /** Vanilla's shaped recipe takes its pattern and keys as the ore recipe does. */
    public static void addShapedRecipe(ItemStack output, Object... params) {
        recipes.add(new ShapedOreRecipe(output, params));
    }

    /** The host's crafting table: what the 3x3 grid (row by row, null for empty) crafts, or null. */
    public static ItemStack findMatchingRecipe(ItemStack[] grid) {
        for (ShapedOreRecipe recipe : recipes) {
            if (recipe.matches(grid)) {
                return recipe.func_77571_b();
            }
        }
        return null;
    }
}
