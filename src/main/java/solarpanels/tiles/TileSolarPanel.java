/*
 * Server-side solar generator that fills either an EU or an RF buffer, chosen by generationMode,
 * and spends it on charging its nine slots and, in RF mode, on pushing to neighbouring blocks.
 * Each update tick first joins the IC2 energy net, then refreshes the sky and day flags every
 * solarPanelCheckVisibility ticks and adds generation every solarPanelsCycleTicks ticks. After
 * that it charges items and pushes RF. IC2 pulls EU through getOfferedEnergy and drawEnergy, while
 * RF moves through the IEnergyHandler methods, which do nothing outside RF mode. Panel stats are
 * saved to NBT so that a reloaded tile can rebuild its ModelPanel.
 */
package solarpanels.tiles;

import cofh.api.energy.IEnergyContainerItem;
import cofh.api.energy.IEnergyHandler;

import ic2.api.energy.event.EnergyTileLoadEvent;
import ic2.api.energy.event.EnergyTileUnloadEvent;
import ic2.api.energy.tile.IEnergySource;
import ic2.api.item.ElectricItem;
import ic2.api.item.IElectricItem;
import ic2.api.network.INetworkClientTileEntityEventListener;
import ic2.core.ContainerBase;
import ic2.core.IHasGui;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.StatCollector;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.ForgeDirection;

import solarpanels.client.gui.GuiSolarPanel;
import solarpanels.container.ContainerSolarPanel;
import solarpanels.core.NnSolarPanelsConfig;
import solarpanels.helpers.GenerationMode;
import solarpanels.helpers.models.ModelPanel;

public class TileSolarPanel extends TileEntity implements IInventory, ISidedInventory, IEnergySource, IHasGui, IEnergyHandler, INetworkClientTileEntityEventListener {
    // NBT keys
    private static final String NBT_ENERGY_EU = "energyEU";
    private static final String NBT_ENERGY_RF = "energyRF";
    private static final String NBT_GENERATION_MODE = "generationMode";

    // Model panel info
    private static final String NBT_MODEL_PANEL_NAME = "panelName";
    private static final String NBT_MODEL_GENERATION_DAY = "generationDay";
    private static final String NBT_MODEL_GENERATION_NIGHT = "generationNight";
    private static final String NBT_MODEL_OUTPUT_ENERGY = "outputEnergy";
    private static final String NBT_MODEL_MAX_STORAGE = "maxStorage";

    /**
     * Nine charge slots; every side sees all of them, and side insertion only accepts IC2 or RF
     * chargeable items.
     */
    private ItemStack[] inventory = new ItemStack[9];

    /**
     * EU capacity comes from the model's max storage; the RF capacity is that value times
     * rf2euMultiplier, e.g. 1000 EU with a multiplier of 4 gives 4000 RF.
     */
    protected double maxEnergyEU;
    protected long maxEnergyRF;
    /**
     * Null after the no-arg constructor until NBT holding a panel name is read; generation,
     * charging, RF pushing and EU offering all do nothing while it is null.
     */
    protected ModelPanel modelPanel;
    /**
     * EU and RF are separate buffers; switching mode converts nothing, so the inactive buffer
     * keeps its value but stops changing.
     */
    protected double energyEU;
    protected long energyRF;
    protected GenerationMode generationMode;
    /**
     * Both flags are cached by updateSkyVisibility; nowIsDay is only refreshed while the sky is
     * visible, so it keeps its last value while the panel is covered.
     */
    protected boolean isSkyVisible;
    protected boolean nowIsDay;

    /**
     * Stops the IC2 load or unload event from being posted twice, since both invalidate and chunk
     * unload call onUnloaded.
     */
    private boolean addedToEnet = false;
    /**
     * IC2 registration waits for the first server tick, when the world reference is usable, rather
     * than happening in a constructor.
     */
    private boolean firstTick = true;

    /**
     * This constructor leaves modelPanel and the capacities unset; func_145839_a fills them from
     * saved data.
     */
    public TileSolarPanel() {
        this.generationMode = GenerationMode.GENERATE_EU; // EU is the default generation mode
        this.isSkyVisible = false; // By default, we assume the sky is not visible
        this.nowIsDay = true; // By default, we assume it is day
    }

    /**
     * Capacities are derived once here from the model and the current config multiplier.
     */
    public TileSolarPanel(ModelPanel modelPanel) {
        this();
        this.modelPanel = modelPanel;
        this.maxEnergyEU = modelPanel.getMaxStorage();
        this.maxEnergyRF = (long) (this.maxEnergyEU * NnSolarPanelsConfig.rf2euMultiplier);
    }

    @Override
    public void func_145845_h() { // updateEntity()
        super.func_145845_h();

        if (field_145850_b.field_72995_K) { // world is remote; don't run on client side
            return;
        }

        if (firstTick) {
            onLoaded();
            firstTick = false;
        }

        // Uses total world time modulo the config period, e.g. a period of 20 refreshes visibility
        // on every 20th tick.
        if (field_145850_b.func_82737_E() % NnSolarPanelsConfig.solarPanelCheckVisibility == 0) {
            updateSkyVisibility();
        }

        // Generation runs on its own period and uses whatever visibility and day state the last
        // check cached.
        if (field_145850_b.func_82737_E() % NnSolarPanelsConfig.solarPanelsCycleTicks == 0) {
            generateEnergy();
        }

        // Item charging runs on every tick, not only on generation ticks, and it runs before the
        // RF push, so slots get the first share of stored energy.
        chargeItems();
        if (this.generationMode == GenerationMode.GENERATE_RF && this.energyRF > 0) {
            transferRFToAdjacentBlocks();
        }
    }

    @Override
    public void func_145843_s() { // invalidate()
        // Leaves the IC2 energy net before the superclass marks the tile invalid.
        onUnloaded();
        super.func_145843_s();
    }

    @Override
    public void onChunkUnload() {
        onUnloaded();
        super.onChunkUnload();
    }

    // Begin IC2 energy network code
    public void onLoaded() {
        if (!field_145850_b.field_72995_K && !addedToEnet) {
            MinecraftForge.EVENT_BUS.post(new EnergyTileLoadEvent(this));
            addedToEnet = true;
        }
    }

    public void onUnloaded() {
        if (!field_145850_b.field_72995_K && addedToEnet) {
            MinecraftForge.EVENT_BUS.post(new EnergyTileUnloadEvent(this));
            addedToEnet = false;
        }
    }
    // End IC2 energy network code

    private void updateSkyVisibility() {
        // Only the block directly above is checked; when it can see the sky, the day flag is taken
        // from the world's daytime state.
        if (field_145850_b.func_72937_j(field_145851_c, field_145848_d + 1, field_145849_e)) {
            isSkyVisible = true;
            nowIsDay = field_145850_b.func_72935_r();
        } else {
            isSkyVisible = false;
        }
    }

    private void generateEnergy() {
        if (isSkyVisible && modelPanel != null) {
            // For example, with a day rate of 8, a night rate of 1 and a multiplier of 4, an
            // RF-mode cycle adds 32 RF by day and 4 RF by night.
            double generationRate = nowIsDay ? modelPanel.getGenerationDay() : modelPanel.getGenerationNight();

            // Only the current mode's buffer grows, and anything above capacity is dropped; the RF
            // amount is cast to long, so any fraction is lost.
            if (generationMode == GenerationMode.GENERATE_EU) {
                // Add generationRate to the energy storage
                energyEU = Math.min(energyEU + generationRate, maxEnergyEU);
            } else {
                // Add generationRate to the energy storage
                // Here, we multiply by the rf2euMultiplier factor, so 1 EU is worth rf2euMultiplier RF.
                energyRF = Math.min(energyRF + (long) (generationRate * NnSolarPanelsConfig.rf2euMultiplier), maxEnergyRF);
            }
        }
    }

    private void chargeItems() {
        // The per-slot charge limit for each tick is the model's output, e.g. an output of 32 EU
        // with a multiplier of 4 allows 128 RF per slot.
        if (this.modelPanel == null) return;
        double euOutput = this.modelPanel.getOutputEnergy(); // EU output amount (also used to compute RF)
        int rfOutput = (int) (euOutput * NnSolarPanelsConfig.rf2euMultiplier); // RF output amount

        // Each filled slot may take up to that limit, so one tick can spend up to nine times the
        // output if that much is stored.
        for (int i = 0; i < inventory.length; i++) {
            ItemStack stack = inventory[i];
            if (stack == null) continue;

            if (generationMode == GenerationMode.GENERATE_EU) {
                // Handle IC2 items if there is stored EU
                if (energyEU > 0 && stack.func_77973_b() instanceof IElectricItem) {
                    // Limit the amount we can charge by what we have or what's needed
                    double canProvide = Math.min(euOutput, energyEU);
                    // The call does not ignore transfer limits and is not simulated; it returns
                    // the EU actually put into the item, and only that amount is taken from the
                    // buffer.
                    double charged = ElectricItem.manager.charge(stack, canProvide, this.getSourceTier(), false, false);

                    if (charged > 0) {
                        energyEU -= charged;
                        func_70296_d(); // markDirty()
                    }
                }
            } else if (generationMode == GenerationMode.GENERATE_RF) {
                // Handle RF items if there is stored RF
                if (energyRF > 0 && stack.func_77973_b() instanceof IEnergyContainerItem) {
                    IEnergyContainerItem item = (IEnergyContainerItem) stack.func_77973_b();

                    // Limit the amount we can charge by what we have or what's needed
                    int canProvide = (int) Math.min(rfOutput, Math.min(energyRF, Integer.MAX_VALUE));
                    // With simulate false the item stores the energy at once and returns how much
                    // RF it actually took.
                    int charged = item.receiveEnergy(stack, canProvide, false);

                    if (charged > 0) {
                        energyRF -= charged;
                        func_70296_d(); // markDirty()
                    }
                }
            }
        }
    }

    private void transferRFToAdjacentBlocks() {
        if (this.modelPanel == null) return;
        // Push limit is the output converted to RF, capped by stored RF; each side re-checks
        // through the simulated extract, so later sides get less once the buffer runs low.
        int maxExtract = (int) Math.min(this.modelPanel.getOutputEnergy() * NnSolarPanelsConfig.rf2euMultiplier, energyRF);

        for (ForgeDirection dir : ForgeDirection.VALID_DIRECTIONS) {
            TileEntity te = field_145850_b.func_147438_o(field_145851_c + dir.offsetX, field_145848_d + dir.offsetY, field_145849_e + dir.offsetZ);
            if (te instanceof IEnergyHandler) {
                IEnergyHandler handler = (IEnergyHandler) te;
                // The neighbour is queried from its own side, hence the opposite direction.
                if (handler.canConnectEnergy(dir.getOpposite())) {
                    // Simulate extraction first
                    int extracted = extractEnergy(dir, maxExtract, true); // simulate = true
                    if (extracted > 0) {
                        // Actually send to the neighbour
                        int accepted = handler.receiveEnergy(dir.getOpposite(), extracted, false); // simulate = false
                        // Only what the neighbour really accepted is removed from the buffer, so
                        // any refused energy stays stored.
                        if (accepted > 0) {
                            // Extract actually
                            extractEnergy(dir, accepted, false);
                            // Internal state updated in extractEnergy
                        }
                    }
                }
            }
        }
    }

    @Override
    public void func_145839_a(NBTTagCompound nbtTagCompound) {
        super.func_145839_a(nbtTagCompound);
        
        // Missing keys read as zero, so a tag without them gives empty buffers and the first
        // GenerationMode value.
        this.energyEU = nbtTagCompound.func_74769_h(NBT_ENERGY_EU);
        this.energyRF = nbtTagCompound.func_74763_f(NBT_ENERGY_RF);
        this.generationMode = GenerationMode.values()[nbtTagCompound.func_74762_e(NBT_GENERATION_MODE)];
        
        // Slots are stored as Item0 to Item8 sub-tags; a missing sub-tag reads back empty and
        // clears that slot, so the array matches the save exactly.
        NBTTagCompound invTag = nbtTagCompound.func_74775_l("Inventory");
        for (int i = 0; i < this.inventory.length; i++) {
            NBTTagCompound itemTag = invTag.func_74775_l("Item" + i);
            if (!itemTag.func_82582_d()) {
                this.inventory[i] = ItemStack.func_77949_a(itemTag);
            } else {
                this.inventory[i] = null;
            }
        }
        
        // The model is rebuilt only when a panel name was saved, and the capacities are recomputed
        // with the current multiplier, so changing rf2euMultiplier rescales maxEnergyRF on load.
        if (nbtTagCompound.func_74764_b(NBT_MODEL_PANEL_NAME)) {
            this.modelPanel = new ModelPanel(
                nbtTagCompound.func_74779_i(NBT_MODEL_PANEL_NAME),
                nbtTagCompound.func_74769_h(NBT_MODEL_GENERATION_DAY),
                nbtTagCompound.func_74769_h(NBT_MODEL_GENERATION_NIGHT),
                nbtTagCompound.func_74769_h(NBT_MODEL_OUTPUT_ENERGY),
                nbtTagCompound.func_74769_h(NBT_MODEL_MAX_STORAGE)
            );
            
            this.maxEnergyEU = this.modelPanel.getMaxStorage();
            this.maxEnergyRF = (long) (this.maxEnergyEU * NnSolarPanelsConfig.rf2euMultiplier);
        }
    }

    @Override
    public void func_145841_b(NBTTagCompound nbtTagCompound) {
        super.func_145841_b(nbtTagCompound);
        
        nbtTagCompound.func_74780_a(NBT_ENERGY_EU, this.energyEU);
        nbtTagCompound.func_74772_a(NBT_ENERGY_RF, this.energyRF);
        // Mode is stored by ordinal, so reordering GenerationMode changes which mode saved tiles
        // load with.
        nbtTagCompound.func_74768_a(NBT_GENERATION_MODE, this.generationMode.ordinal());

        // Empty slots are simply not written, which the read loop turns back into null.
        NBTTagCompound invTag = new NBTTagCompound();
        for (int i = 0; i < this.inventory.length; i++) {
            if (this.inventory[i] != null) {
                NBTTagCompound itemTag = new NBTTagCompound();
                this.inventory[i].func_77955_b(itemTag);
                invTag.func_74782_a("Item" + i, itemTag);
            }
        }

        nbtTagCompound.func_74782_a("Inventory", invTag);

        // All five stats are written so that an instance built without a model can rebuild it on
        // load.
        if (this.modelPanel != null) {
            nbtTagCompound.func_74778_a(NBT_MODEL_PANEL_NAME, this.modelPanel.getPanelName());
            nbtTagCompound.func_74780_a(NBT_MODEL_GENERATION_DAY, this.modelPanel.getGenerationDay());
            nbtTagCompound.func_74780_a(NBT_MODEL_GENERATION_NIGHT, this.modelPanel.getGenerationNight());
            nbtTagCompound.func_74780_a(NBT_MODEL_OUTPUT_ENERGY, this.modelPanel.getOutputEnergy());
            nbtTagCompound.func_74780_a(NBT_MODEL_MAX_STORAGE, this.modelPanel.getMaxStorage());
        }
    }

    // IInventory
    @Override
    public int func_70302_i_() { // getSizeInventory()
        return this.inventory.length;
    }

    @Override
    public ItemStack func_70301_a(int slot) { // getStackInSlot()
        // Any index outside 0 to 8 reads as an empty slot.
        if (slot < 0 || slot >= this.inventory.length) return null;
        return this.inventory[slot];
    }

    @Override
    public ItemStack func_70298_a(int slot, int amount) { // decrStackSize()
        if (this.inventory[slot] != null) {
            ItemStack itemstack;

            // When the request covers the whole stack, the stack itself is handed over; otherwise
            // it is split, e.g. 10 items with amount 3 returns 3 and leaves 7.
            if (this.inventory[slot].field_77994_a <= amount) {
                itemstack = this.inventory[slot];
                this.inventory[slot] = null;
                this.func_70296_d(); // markDirty()
                return itemstack;
            } else {
                itemstack = this.inventory[slot].func_77979_a(amount);

                if (this.inventory[slot].field_77994_a == 0) {
                    this.inventory[slot] = null;
                }

                this.func_70296_d(); // markDirty()
                return itemstack;
            }
        } else {
            return null;
        }
    }

    @Override
    public ItemStack func_70304_b(int slot) { // getStackInSlotOnClosing()
        // Hands back the slot's stack and empties the slot without marking the tile dirty.
        if (this.inventory[slot] != null) {
            ItemStack itemstack = this.inventory[slot];
            this.inventory[slot] = null;
            return itemstack;
        } else {
            return null;
        }
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) { // setInventorySlotContents()
        this.inventory[slot] = stack;

        // Stacks larger than 64 are cut down in place before the tile is marked dirty.
        if (stack != null && stack.field_77994_a > this.func_70297_j_()) {
            stack.field_77994_a = this.func_70297_j_();
        }

        this.func_70296_d(); // markDirty()
    }

    @Override
    public String func_145825_b() { // getInventoryName()
        if (this.modelPanel != null) {
            // For example, a panel named Foo is looked up under the key tile.blockFoo.name.
            return StatCollector.func_74838_a(String.format("tile.block%s.name", this.modelPanel.getPanelName()));
        }
        return "tile.block.name"; // Fallback default name
    }

    @Override
    public boolean func_145818_k_() { // hasCustomInventoryName()
        // Reporting a custom name makes the GUI show the localized string above as given.
        return true;
    }

    @Override
    public int func_70297_j_() { // getInventoryStackLimit()
        return 64;
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) { // isUseableByPlayer()
        // Usable only while this tile still occupies its position and the player is within 8
        // blocks, since 64 is a squared distance.
        return this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e) == this
                && player.func_70092_e(this.field_145851_c + 0.5, this.field_145848_d + 0.5, this.field_145849_e + 0.5) <= 64;
    }

    @Override
    public void func_70295_k_() { // openInventory()
        // NOP
    }

    @Override
    public void func_70305_f() { // closeInventory()
        // NOP
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack item) {
        if (item == null || item.func_77973_b() == null) return false;
        // Only IC2 electric items or RF container items pass; side insertion uses this same test.
        return item.func_77973_b() instanceof IElectricItem || item.func_77973_b() instanceof IEnergyContainerItem;
    }

    // End IInventory

    // ISidedInventory
    @Override
    public int[] func_94128_d(int side) {
        // Every side gets all nine slot indices, and extraction from any side is always allowed.
        int[] slots = new int[this.inventory.length];
        for (int i = 0; i < slots.length; i++) slots[i] = i;
        return slots;
    }

    @Override
    public boolean func_102007_a(int slot, ItemStack item, int side) {
        return this.func_94041_b(slot, item);
    }

    @Override
    public boolean func_102008_b(int slot, ItemStack item, int side) {
        return true;
    }

    // End ISidedInventory

    // IEnergySource start
    @Override
    public double getOfferedEnergy() {
        if (generationMode != GenerationMode.GENERATE_EU) return 0; // Don't give EU if I'm in RF mode
        // At most the model's output rate is offered, and nothing at all while no model is loaded.
        return Math.min(energyEU, modelPanel != null ? modelPanel.getOutputEnergy() : 0);
    }

    @Override
    public void drawEnergy(double amount) {
        // The amount is what the IC2 net took from the offer made by getOfferedEnergy.
        energyEU -= amount;
    }

    @Override
    public int getSourceTier() {
        // Fixed tier 4, which is also passed on when charging IC2 items.
        return 4;
    }

    @Override
    public boolean emitsEnergyTo(TileEntity receiver, ForgeDirection direction) {
        return true;
    }
    // IEnergySource end

    // IEnergyHandler (RF), transfers only when generationMode == GENERATE_RF
    @Override
    public int receiveEnergy(ForgeDirection from, int maxReceive, boolean simulate) {
        if (this.generationMode != GenerationMode.GENERATE_RF) return 0;

        // Free space is clamped to the int range and then to the request, e.g. a capacity of 4000
        // with 3900 stored and a request of 500 accepts 100.
        long canReceive = this.maxEnergyRF - this.energyRF;
        int energyToReceive = canReceive > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) canReceive;
        energyToReceive = Math.min(energyToReceive, maxReceive);

        if (!simulate && energyToReceive > 0) {
            this.energyRF += energyToReceive;
            func_70296_d(); // markDirty()
        }

        return energyToReceive;
    }

    @Override
    public int extractEnergy(ForgeDirection from, int maxExtract, boolean simulate) {
        if (this.generationMode != GenerationMode.GENERATE_RF) return 0;

        // Gives at most the stored RF, clamped to the int range for the RF API.
        int energyToExtract = (int) Math.min(maxExtract, Math.min(this.energyRF, Integer.MAX_VALUE));

        if (!simulate && energyToExtract > 0) {
            this.energyRF -= energyToExtract;
            func_70296_d(); // markDirty()
        }

        return energyToExtract;
    }

    @Override
    public int getEnergyStored(ForgeDirection from) {
        // Both RF getters clamp the long buffers to Integer.MAX_VALUE for the int-based API.
        return this.energyRF > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) this.energyRF;
    }

    @Override
    public int getMaxEnergyStored(ForgeDirection from) {
        return this.maxEnergyRF > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) this.maxEnergyRF;
    }

    @Override
    public boolean canConnectEnergy(ForgeDirection from) {
        // Always allow, but non-RF blocks will just ignore
        return true;
    }
    // End IEnergyHandler

    @Override
    public ContainerBase<?> getGuiContainer(EntityPlayer entityPlayer) {
        return new ContainerSolarPanel(this, entityPlayer);
    }

    @Override
    public GuiScreen getGui(EntityPlayer entityPlayer, boolean isAdmin) {
        // The cast holds because getGuiContainer always builds a ContainerSolarPanel.
        return new GuiSolarPanel((ContainerSolarPanel) this.getGuiContainer(entityPlayer));
    }

    @Override
    public void onNetworkEvent(EntityPlayer player, int event) {
        // Event 1 toggles between EU and RF generation
        if (event == 1) {
            // Only the mode flips; stored EU and RF are left as they are, and the newly active
            // buffer continues from its old value.
            this.generationMode = (this.generationMode == GenerationMode.GENERATE_EU) ? GenerationMode.GENERATE_RF : GenerationMode.GENERATE_EU;
        }
    }

    @Override
    public void onNetworkClientEvent(EntityPlayer player, int event) {
        // Client-side events run through the same toggle.
        this.onNetworkEvent(player, event); // Same handling for client
    }

    @Override
    public void onGuiClosed(EntityPlayer entityPlayer) {
        // NOP
    }
    
    // Getters
    public double getMaxEnergyEU() {
        return this.maxEnergyEU;
    }

    public long getMaxEnergyRF() {
        return this.maxEnergyRF;
    }

    public ModelPanel getModelPanel() {
        return this.modelPanel;
    }

    public double getEnergyEU() {
        return this.energyEU;
    }

    public long getEnergyRF() {
        return this.energyRF;
    }

    public GenerationMode getGenerationMode() {
        return this.generationMode;
    }

    public boolean isSkyVisible() {
        return this.isSkyVisible;
    }

    public boolean isNowIsDay() {
        return this.nowIsDay;
    }
}
