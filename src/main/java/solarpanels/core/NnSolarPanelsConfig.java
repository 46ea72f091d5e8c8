/*
 * Loads the mod's settings from a NnSolarPanels folder under the given directory and keeps them in
 * static state for the rest of the mod. initAllConfigs must run first: it creates the folder,
 * reads main.cfg into three integer settings, then reads panels.json into a list of panel models
 * for each mod and ingredients.json into a set of names for each mod. A missing JSON file leaves
 * its map empty. getPanelByBlockName then looks up a loaded panel by a name derived from a block's
 * name.
 */
package solarpanels.core;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraftforge.common.config.Configuration;

import solarpanels.helpers.models.ModelPanel;
import solarpanels.utils.ModUtils;

public final class NnSolarPanelsConfig {
    /**
     * Keys are the top-level names in panels.json; panels are appended to each list in the order
     * they are read.
     */
    private static final HashMap<String, ArrayList<ModelPanel>> panels = new HashMap<>();
    /**
     * Keys are the top-level names in ingredients.json.
     */
    private static final HashMap<String, Set<String>> ingredients = new HashMap<>();
    private static final String CATEGORY_GENERAL = "General";
    /**
     * These three values act as defaults when main.cfg lacks the key.
     */
    public static int rf2euMultiplier = 4;
    public static int solarPanelsCycleTicks = 2;
    public static int solarPanelCheckVisibility = 5;
    private static File configsDirectory;

    public static void initAllConfigs(File defaultDirectory) {
        findConfigsFolder(defaultDirectory);
        readMainConfig();
        readPanelsConfig();
        readIngredientsConfig();
    }

    public static ModelPanel getPanelByBlockName(Block block) {
        // Strip the "tile." prefix and a leading "block" to get the configured panel name
        String blockName = block.func_149739_a();
        blockName = blockName.replace("tile.", "");
        // Example: "tile.blockSolarPanel1" becomes "blockSolarPanel1" and then "SolarPanel1";
        // replace removes every "tile." occurrence, not only a leading one.
        blockName = blockName.startsWith("block") ? blockName.replaceFirst("block", "") : blockName;
        // Scans every mod's list in HashMap order, which is unspecified, and returns the first
        // panel whose name matches.
        Iterator<ArrayList<ModelPanel>> panelsIterator = NnSolarPanelsConfig.panels.values().iterator();
        Iterator<ModelPanel> panelsListIterator;

        while (panelsIterator.hasNext()) {
            ArrayList<ModelPanel> panelsList = panelsIterator.next();
            panelsListIterator = panelsList.iterator();
            while (panelsListIterator.hasNext()) {
                ModelPanel modelPanel = panelsListIterator.next();
                if (modelPanel.getPanelName().equals(blockName)) {
                    return modelPanel;
                }
            }
        }
        // Null when no loaded panel has this name, which includes the case where panels.json was
        // missing.
        return null;
    }

    private static void findConfigsFolder(File defaultDirectory) {
        configsDirectory = new File(defaultDirectory + File.separator + "NnSolarPanels");
        if (!configsDirectory.exists()) {
            // mkdir creates only this last folder, so the parent directory must already exist.
            configsDirectory.mkdir();
        }
    }

    private static void readMainConfig() {
        Configuration config = new Configuration(new File(configsDirectory, "main.cfg"));
        try {
            config.load();

            // Each value must lie between 1 and Integer.MAX_VALUE; the field's current value is
            // the default written for a missing key.
            rf2euMultiplier = config.getInt("rf2euMultiplier", CATEGORY_GENERAL, rf2euMultiplier, 1, Integer.MAX_VALUE, "Conversion coefficient EU-energy to RF");
            solarPanelsCycleTicks = config.getInt("cycleTicks", CATEGORY_GENERAL, solarPanelsCycleTicks, 1, Integer.MAX_VALUE, "Skipping ticks in tile");
            solarPanelCheckVisibility = config.getInt("checkPeriod", CATEGORY_GENERAL, solarPanelCheckVisibility, 1, Integer.MAX_VALUE, "Period of checking the sun and the absence of blocks above the panel");
        } catch (Exception e) {
            // Any failure while loading aborts setup; the finally block still runs before the
            // exception leaves.
            throw new RuntimeException(e);
        } finally {
            // Saves only when Forge marks the config changed, for example after defaults were
            // added on a first run.
            if (config.hasChanged()) {
                config.save();
            }
        }
    }

    private static void readPanelsConfig() {
        File configFile = new File(configsDirectory, "panels.json");
        if (configFile.exists()) {
            try {
                try (FileInputStream fileInputStream = new FileInputStream(configFile);
                     InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream, StandardCharsets.UTF_8);
                     BufferedReader bufferedReader = new BufferedReader(inputStreamReader)) {
                    Gson gson = new Gson();
                    final JsonObject sourceJson = gson.fromJson(bufferedReader, JsonObject.class);
                    // Gson returns null for an empty file, and then no panels are loaded.
                    if (sourceJson == null) {
                        return;
                    }
                    for (Map.Entry<String, JsonElement> modEntry : sourceJson.entrySet()) {
                        // Non-object values at the mod level are skipped.
                        if (!(modEntry.getValue() instanceof JsonObject)) {
                            continue;
                        }
                        String modId = modEntry.getKey();
                        JsonObject modPanelsObject = modEntry.getValue().getAsJsonObject();
                        for (Map.Entry<String, JsonElement> panelEntry : modPanelsObject.entrySet()) {
                            if (!(panelEntry.getValue() instanceof JsonObject)) {
                                continue;
                            }
                            readPanelEntry(panelEntry.getValue().getAsJsonObject(), panelEntry.getKey(), modId);
                        }
                    }
                }
            } catch (IOException e) {
                // Only IOException is caught; malformed JSON throws an unchecked Gson exception
                // that propagates out of initAllConfigs.
                return;
            }
        }
    }

    private static void readPanelEntry(JsonObject panelObject, String panelKey, String modId) {
        // A model is built only when checkAbsence returns false for the four keys; the values are
        // read with getAsDouble, so a non-numeric value throws.
        if (!ModUtils.checkAbsence(panelObject, "generationDay", "generationNight", "output", "maxStorage")) {
            ModelPanel modelPanel = new ModelPanel(panelKey, panelObject.get("generationDay").getAsDouble(), panelObject.get("generationNight").getAsDouble(), panelObject.get("output").getAsDouble(), panelObject.get("maxStorage").getAsDouble());
            // The first panel for a mod gets a mutable ArrayList copy, because singletonList alone
            // would reject later adds.
            if (panels.containsKey(modId)) {
                panels.get(modId).add(modelPanel);
            } else {
                panels.put(modId, new ArrayList<>(Collections.singletonList(modelPanel)));
            }
        }
    }

    private static void readIngredientsConfig() {
        File configFile = new File(configsDirectory, "ingredients.json");
        if (configFile.exists()) {
            try {
                try (FileInputStream fileInputStream = new FileInputStream(configFile);
                     InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream, StandardCharsets.UTF_8);
                     BufferedReader bufferedReader = new BufferedReader(inputStreamReader)) {
                    Gson gson = new Gson();
                    final JsonObject sourceJson = gson.fromJson(bufferedReader, JsonObject.class);
                    if (sourceJson == null) {
                        return;
                    }
                    for (Map.Entry<String, JsonElement> ingredientEntry : sourceJson.entrySet()) {
                        String sourceMod = ingredientEntry.getKey();
                        Set<String> ingredientsSet = new HashSet<>();
                        // A non-array value gives that mod an empty set, and repeated strings in
                        // an array collapse into one entry.
                        if (ingredientEntry.getValue() instanceof JsonArray) {
                            JsonArray ingredientsArray = ingredientEntry.getValue().getAsJsonArray();
                            for (JsonElement jsonElement : ingredientsArray) {
                                ingredientsSet.add(jsonElement.getAsString());
                            }
                        }
                        ingredients.put(sourceMod, ingredientsSet);
                    }
                }
            } catch (IOException e) {
                // As with panels.json, a partial read leaves the entries already put in the map.
                return;
            }
        }
    }

    private NnSolarPanelsConfig() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

    public static HashMap<String, ArrayList<ModelPanel>> getPanels() {
        // Returns the live map itself, so changes made by callers affect later lookups.
        return panels;
    }

    public static HashMap<String, Set<String>> getIngredients() {
        return ingredients;
    }

    public static File getConfigsDirectory() {
        return configsDirectory;
    }
}
