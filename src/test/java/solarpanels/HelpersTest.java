/*
 * Checks each small helper on its own: number formatting with metric suffixes, the missing-key
 * check on a JSON object, which items count as chargeable, and whether a mod id counts as loaded.
 */
package solarpanels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.Test;

import solarpanels.client.helpers.InventoryUtil;
import solarpanels.core.NnSolarPanels;
import solarpanels.helpers.LoaderHelper;
import solarpanels.utils.ModUtils;

/** Job 14: the helpers. */
public class HelpersTest {
    @Test
    public void formatNumberUsesSuffixesUpToYotta() {
        assertEquals("999.50", ModUtils.formatNumber(999.5));
        assertEquals("1.50K", ModUtils.formatNumber(1500.0));
        // Doubles are divided by 1000 per suffix step and keep two decimals, so 2147483648 becomes
        // 2.147 and rounds to 2.15G. Past Y the value stays in Y, so 1e27 gives 1000.00Y.
        assertEquals("2.15G", ModUtils.formatNumber(2147483648.0));
        assertEquals("1000.00Y", ModUtils.formatNumber(1e27));
        assertEquals("999", ModUtils.formatNumber(999));
        // Ints show no decimals and are cut, not rounded: 1999 gives 1K and Integer.MAX_VALUE
        // gives 2G.
        assertEquals("1K", ModUtils.formatNumber(1999));
        assertEquals("2G", ModUtils.formatNumber(Integer.MAX_VALUE));
    }

    @Test
    public void checkAbsenceTellsWhetherAnyKeyIsMissing() {
        JsonObject object = new JsonObject();
        object.addProperty("generationDay", 1);
        object.addProperty("output", 2);
        assertFalse(ModUtils.checkAbsence(object, "generationDay", "output"));
        // The check gives true as soon as any listed key is missing.
        assertTrue(ModUtils.checkAbsence(object, "generationDay", "maxStorage"));
    }

    @Test
    public void onlyElectricAndRfItemsAreChargeable() {
        assertTrue(InventoryUtil.isChargeable(new ItemStack(new TestHost.Electric())));
        assertTrue(InventoryUtil.isChargeable(new ItemStack(new TestHost.Rf())));
        assertFalse(InventoryUtil.isChargeable(new ItemStack(new Item())));
        // A stack holding a null item and a null stack both give false.
        assertFalse(InventoryUtil.isChargeable(new ItemStack((Item) null)));
        assertFalse(InventoryUtil.isChargeable(null));
    }

    @Test
    public void dependenceIsLoadedOnceTheLoaderHasIt() throws Exception {
        assertFalse(LoaderHelper.isLoadedDependence("IC2"));
        // Loading the mod is what makes IC2 and the mod's own id count as loaded.
        TestHost.load();
        assertTrue(LoaderHelper.isLoadedDependence("IC2"));
        assertTrue(LoaderHelper.isLoadedDependence(NnSolarPanels.MOD_ID));
        assertFalse(LoaderHelper.isLoadedDependence("Thaumcraft"));
    }
}
