/*
 * Defines a container block tied to one ModelPanel: each placed block gets a new TileSolarPanel
 * built from that model, and the model's panel name drives the block's name and its three texture
 * names. Interacting opens GUI id 0 for the tile, while the block-removal hook spills the tile's
 * slots into the world as randomly split item entities before the superclass runs. func_149651_a
 * must fill iconBuffer before func_149691_a reads it.
 */
package solarpanels.blocks;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

import solarpanels.core.NnSolarPanels;
import solarpanels.helpers.models.ModelPanel;
import solarpanels.tiles.TileSolarPanel;

public class BlockSolarPanel extends BlockContainer {
	/**
	 * The same ModelPanel instance is handed to every TileSolarPanel this block creates.
	 */
	protected final ModelPanel modelPanel;
	/**
	 * Holds side, top and bottom icons at indexes 0, 1 and 2; stays null until func_149651_a runs.
	 */
	protected IIcon[] iconBuffer;
	/**
	 * Shared by every drop for drop offsets, chunk sizes and velocities.
	 */
	private final Random rand = new Random();	
	
	public BlockSolarPanel(ModelPanel modelPanel) {
		super(Material.field_151573_f);
		this.modelPanel = modelPanel;
		// The name is "block" followed by the model's panel name.
		func_149663_c("block" + modelPanel.getPanelName());
		func_149672_a(Block.field_149777_j);
		func_149711_c(3.0f);
		func_149647_a(NnSolarPanels.getCreativeTab());
	}	

	@Override
	public TileEntity func_149915_a( final World world, final int blockMeta ) {
		return new TileSolarPanel(modelPanel);
	}
	
	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
		// The GUI opens only when func_70093_af returns false and the tile here is a
		// TileSolarPanel; returning false leaves the interaction unhandled.
		if (!player.func_70093_af()) {
			TileEntity tileEntity = world.func_147438_o(x, y, z);
			if ((tileEntity != null) && (tileEntity instanceof TileSolarPanel)) {
				player.openGui(NnSolarPanels.instance, 0, world, x, y, z);
				return true;
			}
		}
		return false;
	}
	
	@Override
	public void func_149651_a(IIconRegister reg) {
		String texturePrefix = "NnSolarPanels:" + modelPanel.getPanelName(); 
        // The index order here must match the switch in func_149691_a.
        iconBuffer = new IIcon[3];
        iconBuffer[0] = reg.func_94245_a(texturePrefix + "_side");
        iconBuffer[1] = reg.func_94245_a(texturePrefix + "_top");
        iconBuffer[2] = reg.func_94245_a(texturePrefix + "_bottom");
    }    
    
	@Override
    public IIcon func_149691_a(int side, int metadata) {
		// Side 0 maps to the bottom icon and side 1 to the top icon; every other side index uses
		// the side icon.
		switch (side) {
			case 0:
				return iconBuffer[2];
			case 1:
				return iconBuffer[1];
			default:
				return iconBuffer[0];
		}
    }	

	@Override
    public void func_149749_a(World world, int x, int y, int z, Block block, int metadata) {
		TileEntity tileEntity = world.func_147438_o(x, y, z);
		if ( tileEntity instanceof TileSolarPanel ) {
			TileSolarPanel tileSolarPanel = (TileSolarPanel)tileEntity;
			// Each non-empty slot is dropped before super.func_149749_a is called at the end.
			for( int i = 0; i < tileSolarPanel.func_70302_i_(); i++ ) {
				ItemStack itemStack = tileSolarPanel.func_70301_a( i );
				if ( itemStack != null ) {
					// Each offset falls between 0.1 and 0.9, so every chunk of a slot spawns at
					// one point inside the block's cube.
					float offsetX = rand.nextFloat() * 0.8F + 0.1F;
					float offsetY = rand.nextFloat() * 0.8F + 0.1F;
					float offsetZ = rand.nextFloat() * 0.8F + 0.1F;

					while ( itemStack.field_77994_a > 0 ) {
						// Chunks hold 10 to 30 items, clamped to what remains; 64 items could drop
						// as 25, then 30, then a roll of 17 clamped to the last 9.
						int stackSize = rand.nextInt( 21 ) + 10;
						if ( stackSize > itemStack.field_77994_a ) {
							stackSize = itemStack.field_77994_a;
						}
						// The slot's own stack is reduced in place until it reaches zero.
						itemStack.field_77994_a -= stackSize;						

						EntityItem entityItem = new EntityItem( world, x + offsetX, y + offsetY, z + offsetZ,
								new ItemStack( itemStack.func_77973_b(), stackSize, itemStack.func_77960_j() ) );

						// Each chunk is given the source stack's tag so split chunks keep it.
						if ( itemStack.func_77942_o() ) {
							entityItem.func_92059_d().func_77982_d( (NBTTagCompound) itemStack.func_77978_p().func_74737_b() );
						}

						float factor = 0.05F;
						// Each axis gets Gaussian noise scaled by 0.05, and the second component
						// also gets a fixed 0.2 bias.
						entityItem.field_70159_w = (float) rand.nextGaussian() * factor;
						entityItem.field_70181_x = (float) rand.nextGaussian() * factor + 0.2F;
						entityItem.field_70179_y = (float) rand.nextGaussian() * factor;
						world.func_72838_d( entityItem );
					}
				}
			}
		}
		super.func_149749_a(world, x, y, z, block, metadata);
    }
	
	public ModelPanel getModelPanel() {
		return modelPanel;
	}
}
