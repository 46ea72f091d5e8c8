// Stand-in for the game: the example that plays the host's part for the mod and prints what it did.
package example;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.Loader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.world.World;
import solarpanels.blocks.BlockSolarPanel;
import solarpanels.core.NnSolarPanels;
import solarpanels.core.NnSolarPanelsRegistry;
import solarpanels.tiles.TileSolarPanel;

/**
 * Arguments: [panel name] [ticks, 20 if absent] [mouse x] [mouse y]. Loads the mod with run/config,
 * places the panel under open sky by day, ticks the world, right-clicks the panel and draws its screen once.
 */
public class PanelHost {
    public static void main(String[] args) throws Exception {
        Loader.loadMod(NnSolarPanels.class, new File("run/config"));
        BlockSolarPanel panel = NnSolarPanelsRegistry.registeredPanels.get(0);
        if (args.length > 0) {
            panel = null;
            for (BlockSolarPanel registered : NnSolarPanelsRegistry.registeredPanels) {
                if (registered.getModelPanel().getPanelName().equals(args[0])) {
                    panel = registered;
                }
            }
            if (panel == null) {
                System.out.println("There is no panel named " + args[0] + ". The panels are:");
                for (BlockSolarPanel registered : NnSolarPanelsRegistry.registeredPanels) {
                    System.out.println("  " + registered.getModelPanel().getPanelName());
                }
                System.exit(1);
            }
        }
        int ticks = args.length > 1 ? Integer.parseInt(args[1]) : 20;
        // The game registers every block's and item's icons as it loads its textures; a missing one is reported
        for (BlockSolarPanel registered : NnSolarPanelsRegistry.registeredPanels) {
            registered.func_149651_a(new TextureMap("textures/blocks"));
        }
        List<Item> items = new ArrayList<Item>(NnSolarPanelsRegistry.registeredCores);
        items.addAll(NnSolarPanelsRegistry.registeredMatters);
        for (Item item : items) {
            item.func_94581_a(new TextureMap("textures/items"));
        }

        World world = new World();
        world.isDaytime = true;
        EntityPlayer player = new EntityPlayer(world);
        player.field_70163_u = 65;
        Minecraft mc = Minecraft.func_71410_x();
        mc.field_71439_g = player;
        world.setBlock(0, 64, 0, panel);
        for (int i = 0; i < ticks; i++) {
            world.tick();
        }

        System.out.println("Placed " + panel.func_149739_a() + " and ticked the world " + ticks + " times; right click handled: "
                + panel.func_149727_a(world, 0, 64, 0, player, 1, 0.5F, 1.0F, 0.5F));
        GuiContainer screen = (GuiContainer) mc.field_71462_r;
        screen.func_73863_a(args.length > 3 ? Integer.parseInt(args[2]) : 136, args.length > 3 ? Integer.parseInt(args[3]) : 57, 0);
        System.out.println("The screen (" + mc.field_71443_c + "x" + mc.field_71440_d + ") drew:");
        for (String line : mc.drawn) {
            System.out.println("  " + line);
        }
        TileSolarPanel tile = (TileSolarPanel) world.func_147438_o(0, 64, 0);
        System.out.println("The tile stores " + tile.getEnergyEU() + " EU and " + tile.getEnergyRF() + " RF in "
                + tile.getGenerationMode() + " mode");
    }
}
