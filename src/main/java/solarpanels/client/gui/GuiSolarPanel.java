/*
 * Draws the solar panel's container screen and turns clicks on its mode button into a tile event.
 * The background pass stores the screen offsets and mouse position in fields that the region test
 * and drawing helpers then use, while the foreground pass draws the title, the button label and
 * hover tooltips in panel-relative coordinates. Every value shown is read from the container's
 * TileSolarPanel base. The layout mirrors two columns 140 pixels apart, EU on the left and
 * RF on the right.
 */
package solarpanels.client.gui;

import ic2.core.IC2;
import ic2.core.util.GuiTooltipHelper;

import java.awt.Color;
import java.util.ArrayList;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;

import org.lwjgl.opengl.GL11;

import solarpanels.client.helpers.TooltipHelper;
import solarpanels.container.ContainerSolarPanel;
import solarpanels.core.NnSolarPanelsConfig;
import solarpanels.helpers.GenerationMode;
import solarpanels.utils.ModUtils;

public class GuiSolarPanel extends GuiContainer {
	/**
	 * Light grey used for all text.
	 */
	private static final int COLOR_TEXT = (new Color(193, 193, 193)).getRGB();
	protected final ContainerSolarPanel container;
	/**
	 * Recomputed on every background pass; the helpers add these offsets to panel-relative
	 * coordinates.
	 */
	protected int xOffset;
	protected int yOffset;
	/**
	 * Saved so the four-argument isPointInRegion can test hover against the latest mouse position.
	 */
	protected int mouseX;
	protected int mouseY;
	/**
	 * The mode button rectangle relative to the panel's top-left corner, shared by highlight,
	 * label, tooltip and click test.
	 */
	private final static int BUTTON_X = 60;
	private final static int BUTTON_Y = 40;
	private final static int BUTTON_WIDTH = 73;
	private final static int BUTTON_HEIGHT = 17;
	
	public GuiSolarPanel(ContainerSolarPanel container) {
		super(container);
		this.container = container;
		// The size is taken from the container so the background blit covers exactly its area.
		field_146999_f = container.getXSize();
		field_147000_g = container.getYSize();
	}
	
	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		// This centres the panel, for example (427 - 176) / 2 gives 125 with integer division.
		xOffset = (field_146294_l - field_146999_f) / 2;
		yOffset = (field_146295_m - field_147000_g) / 2;

		this.mouseX = mouseX;
		this.mouseY = mouseY;

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

		// The background is drawn first so the strips and overlays are drawn on top of it.
		drawGuiBackground();
		drawEnergy();
		
		// On hover, a highlighted button texture from (60, 187) is drawn over the button.
		if (isPointInRegion( BUTTON_X, BUTTON_Y, BUTTON_WIDTH, BUTTON_HEIGHT ) ) {
			func_73729_b(xOffset + BUTTON_X, yOffset + BUTTON_Y, 60, 187, BUTTON_WIDTH, BUTTON_HEIGHT );
		}
		
		// The indicator icon appears only when the sky is visible: it sits at x 20 in EU mode or x
		// 160 otherwise, with texture u 195 when isNowIsDay returns true and 210 when it returns
		// false.
		if (container.base.isSkyVisible()) {
			if ( container.base.getGenerationMode() == GenerationMode.GENERATE_EU ) {
				func_73729_b(xOffset + 20, yOffset + 40, 
						container.base.isNowIsDay() ? 195 : 210,
						15, 
						14, 
						14
				);
			} else {
				func_73729_b(xOffset + 160, yOffset + 40, 
						container.base.isNowIsDay() ? 195 : 210,
						30, 
						14, 
						14
				);				
			}
		}
	}	
	
	@Override
	protected void func_146979_b(int posX, int posY) {
		// The title is centred horizontally at y 7.
		String name = container.base.func_145825_b();
		field_146289_q.func_78276_b(name, (field_146999_f - field_146289_q.func_78256_a(name)) / 2, 7, COLOR_TEXT);

		String legendGenerationMode = StatCollector.func_74838_a("gui.solarPanel.tooltip.switchMode");
		// The label is centred in the button's width starting at x 62, two pixels right of
		// BUTTON_X.
		field_146289_q.func_78276_b(
				legendGenerationMode, 
				62 + (BUTTON_WIDTH - field_146289_q.func_78256_a(legendGenerationMode)) / 2, 
				43, 
				COLOR_TEXT
		);		
		
		//Tooltips
		
		if (container.base.isSkyVisible()) {
			// One list is attached to both indicator areas, 20 to 34 and 160 to 174 across and 42
			// to 56 down.
			ArrayList<String> characteristicsTooltip = new ArrayList<String>();
			String energyType = "EU/t";
			double genDay = container.base.getModelPanel().getGenerationDay();
			double genNight = container.base.getModelPanel().getGenerationNight();			
			double output = container.base.getModelPanel().getOutputEnergy();
			// In RF mode every figure is scaled by rf2euMultiplier; with a multiplier of 4, a day
			// rate of 2.5 would show as 10 RF/t.
			if (container.base.getGenerationMode() == GenerationMode.GENERATE_RF) {
				genDay *= NnSolarPanelsConfig.rf2euMultiplier;
				genNight *= NnSolarPanelsConfig.rf2euMultiplier;
				output *= NnSolarPanelsConfig.rf2euMultiplier;
				energyType = "RF/t";
			}
			// Shows the day or night rate depending on isNowIsDay.
			characteristicsTooltip.add(StatCollector.func_74837_a("gui.solarPanel.tooltip.generation", 
					ModUtils.formatNumber(container.base.isNowIsDay() ? genDay : genNight),
					energyType
			));
			characteristicsTooltip.add(StatCollector.func_74837_a("gui.solarPanel.tooltip.output", 
					ModUtils.formatNumber(output),
					energyType
			));
			TooltipHelper.drawListTooltip(
					posX - field_147003_i,
					posY - field_147009_r,
					20,
					42,
					34,
					56,
					7,
					7,
					"Characteristics",
					characteristicsTooltip
			);
			TooltipHelper.drawListTooltip(
					posX - field_147003_i,
					posY - field_147009_r,
					20 + 140,
					42,
					34 + 140,
					56,
					7,
					7,
					"Characteristics",
					characteristicsTooltip
			);			
		} else {
			// Without sky, both indicator areas show the notSeeSky text instead of the
			// characteristics.
			GuiTooltipHelper.drawAreaTooltip(
					posX - field_147003_i, 
					posY - field_147009_r, 
					StatCollector.func_74838_a("gui.solarPanel.tooltip.notSeeSky"), 
					20,
					42,
					34,
					56,
					7,
					7
			);
			GuiTooltipHelper.drawAreaTooltip(
					posX - field_147003_i, 
					posY - field_147009_r, 
					StatCollector.func_74838_a("gui.solarPanel.tooltip.notSeeSky"), 
					160,
					42,
					174,
					56,
					7,
					7
			);			
		}
		
		// Stored and maximum EU appear over the left strip area, 11 to 43 across and 21 to 38
		// down.
		String tooltipEU = String.format(
				"%s / %s EU", 
				ModUtils.formatNumber(container.base.getEnergyEU()), 
				ModUtils.formatNumber(container.base.getMaxEnergyEU())
		);		
		GuiTooltipHelper.drawAreaTooltip(
				posX - field_147003_i, 
				posY - field_147009_r, 
				tooltipEU, 
				11, 
				21, 
				43, 
				38, 
				7, 
				7
		);

		// Stored and maximum RF appear over the right strip area.
		String tooltipRF = String.format(
				"%s / %s RF",
				ModUtils.formatNumber(container.base.getEnergyRF()),
				ModUtils.formatNumber(container.base.getMaxEnergyRF())
		);
		GuiTooltipHelper.drawAreaTooltip(
				posX - field_147003_i, 
				posY - field_147009_r, 
				tooltipRF, 
				11 + 140, 
				21, 
				43 + 140, 
				38, 
				7, 
				7
		);		
		
		// The tooltip names the other mode: RF while generating EU, and EU otherwise.
		String tooltipMode = StatCollector.func_74837_a("gui.solarPanel.tooltip.clickToGenerate", 
				container.base.getGenerationMode() == GenerationMode.GENERATE_EU ? "RF" : "EU"
		);
		GuiTooltipHelper.drawAreaTooltip(
				posX - field_147003_i, 
				posY - field_147009_r, 
				tooltipMode, 
				BUTTON_X, 
				BUTTON_Y, 
				BUTTON_X + BUTTON_WIDTH, 
				BUTTON_Y + BUTTON_HEIGHT, 
				7, 
				7
		);
	}	
	
	@Override
	protected void func_73864_a(int clickX, int clickY, int button ) {
		// The superclass handles the click first; a click inside the button then sends event id 1
		// for this tile through the IC2 network manager.
		super.func_73864_a(clickX, clickY, button);
		if (isPointInRegion(BUTTON_X, BUTTON_Y, BUTTON_WIDTH, BUTTON_HEIGHT, clickX, clickY)) {
			IC2.network.get().initiateClientTileEntityEvent(container.base, 1);
		}
	}

	protected void drawEnergy() {		
		// Each strip is up to 24 pixels wide, scaled by the fill ratio capped at 1; for example,
		// 500 of 1000 EU gives 12. The RF value is cast to float before dividing.
		int progressEU = (int) Math.round(24.0D * Math.min( 1, container.base.getEnergyEU() / container.base.getMaxEnergyEU()));
		int progressRF = Math.round(24.0F * Math.min( 1, (float) container.base.getEnergyRF() / container.base.getMaxEnergyRF()));		
		
		// A width of zero skips the blit.
		if ( progressEU > 0 ) {
			drawEnergyStrip(14, 25, 195, 1, progressEU, 11);
		}
		
		if (progressRF > 0) {
			drawEnergyStrip(14 + 140, 25, 220, 1, progressRF, 11 );
		}
	}

	protected void drawGuiBackground() {
		// The texture is bound before the blit so func_73729_b reads from it.
		field_146297_k.func_110434_K().func_110577_a(getResourceLocation());
		func_73729_b(xOffset, yOffset, 0, 0, field_146999_f, field_147000_g);
	}

	protected void drawEnergyStrip(int startX, int startY, int textureX, int textureY, int sizeX, int sizeY) {
		func_73729_b(xOffset + startX, yOffset + startY, textureX, textureY, sizeX, sizeY);
	}

	protected ResourceLocation getResourceLocation() {
		// The resource domain is the lowercased mod name.
		return new ResourceLocation("NnSolarPanels".toLowerCase(), "textures/gui/GuiSolarPanel.png");
	}

	protected boolean isPointInRegion(int coordX, int coordY, int width, int height) {
		return isPointInRegion(coordX, coordY, width, height, mouseX, mouseY);
	}

	/**
	 * The comparisons are strict, so a point on the rectangle's edge counts as outside; the mouse
	 * coordinates must be absolute, because the offsets are added here.
	 */
	protected boolean isPointInRegion(int coordX, int coordY, int width, int height, int mouseX, int mouseY) {
		int leftPosition = xOffset + coordX;
		int topPosition = yOffset + coordY;

		return (mouseX > leftPosition) && (mouseX < (leftPosition + width)) && (mouseY > topPosition)
				&& (mouseY < (topPosition + height));
	}	
}
