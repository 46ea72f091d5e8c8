// Stand-in for Minecraft's StatCollector, which translates from the loaded language files (the host program is not to be had here).
package net.minecraft.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class StatCollector {
    private static final Map<String, String> translations = new HashMap<>();

    /** Reads assets/<domain>/lang/en_US.lang, if the domain has one. */
    public static void loadLanguage(String domain) {
        InputStream stream = StatCollector.class.getResourceAsStream("/assets/" + domain + "/lang/en_US.lang");
        if (stream == null) {
            return;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int equals = line.indexOf('=');
                if (!line.startsWith("#") && equals > 0) {
                    translations.put(line.substring(0, equals), line.substring(equals + 1));
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static String func_74838_a(String key) {
        return translations.getOrDefault(key, key);
    }

    public static String func_74837_a(String key, Object... args) {
        // A pattern that does not fit the arguments throws here; Minecraft's translator returns
        // "Format error: " with the pattern instead.
        return String.format(func_74838_a(key), args);
    }
}
