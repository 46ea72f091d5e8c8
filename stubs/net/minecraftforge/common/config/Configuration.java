// Stand-in for Forge's Configuration: reads and writes the cfg text (the host program is not to be had here).
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public class Configuration {
    private final File file;
    /** Category, then "I:name", then the value as written. */
    private final Map<String, Map<String, String>> values = new LinkedHashMap<>();
    private final Map<String, String> comments = new LinkedHashMap<>();
    private boolean changed;

    /**
     * Nothing is read until load() is called; Forge's constructor loads the file itself.
     */
    public Configuration(File file) {
        this.file = file;
    }

    public void load() throws IOException {
        if (!file.exists()) {
            return;
        }
        String category = null;
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            if (line.endsWith("{")) {
                category = line.substring(0, line.length() - 1).trim().toLowerCase();
            } else if (line.equals("}")) {
                category = null;
            } else if (category != null && line.contains("=")) {
                int equals = line.indexOf('=');
                values.computeIfAbsent(category, c -> new LinkedHashMap<>()).put(line.substring(0, equals).trim(), line.substring(equals + 1).trim());
            }
        }
    }

    /** The value, clamped to its range; an absent or unreadable one is the default, and an absent one is added. */
    public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
        Map<String, String> properties = values.computeIfAbsent(category.toLowerCase(), c -> new LinkedHashMap<>());
        String key = "I:" + name;
        if (!properties.containsKey(key)) {
            properties.put(key, String.valueOf(defaultValue));
            changed = true;
        }
        comments.put(key, comment + " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]");
        int value;
        try {
            value = Integer.parseInt(properties.get(key));
        } catch (NumberFormatException e) {
            value = defaultValue;
        }
        return Math.max(minValue, Math.min(maxValue, value));
    }

    public boolean hasChanged() {
        return changed;
    }

    public void save() {
        // A missing parent folder makes this throw; Forge's save creates missing parent folders
        // first.
        try (PrintWriter out = new PrintWriter(file, "UTF-8")) {
            out.println("# Configuration file");
            for (Map.Entry<String, Map<String, String>> category : values.entrySet()) {
                out.println();
                out.println(category.getKey() + " {");
                for (Map.Entry<String, String> property : category.getValue().entrySet()) {
                    if (comments.containsKey(property.getKey())) {
                        out.println("    # " + comments.get(property.getKey()));
                    }
                    out.println("    " + property.getKey() + "=" + property.getValue());
                }
                out.println("}");
            }
            changed = false;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
