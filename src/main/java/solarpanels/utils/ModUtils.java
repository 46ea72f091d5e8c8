package solarpanels.utils;

import com.google.gson.JsonObject;

/**
 * Class holding utility methods of the mods. Cannot be instantiated.
 */
public final class ModUtils {
    // The unit suffixes for numbers
    private static final String[] suffixes = new String[]{"", "K", "M", "G", "T", "P", "E", "Z", "Y"};

    /**
     * Formats a double number in a simplified form using suffixes.
     *
     * @param number the number to format
     * @return Double formatted to string
     */
    public static String formatNumber(double number) {
        int logBase = 0;
        while (number >= 1000 && logBase < suffixes.length - 1) {
            number /= 1000;
            logBase++;
        }
        return String.format("%.2f%s", number, suffixes[logBase]);
    }

    /**
     * Formats an integer number in a simplified form using suffixes.
     *
     * @param number the number to format
     * @return Integer formatted to string
     */
    public static String formatNumber(int number) {
        int logBase = 0;
        while (number >= 1000 && logBase < suffixes.length - 1) {
            number /= 1000;
            logBase++;
        }
        return String.format("%d%s", number, suffixes[logBase]);
    }

    /**
     * Checks if keys are missing in a given JSON object
     *
     * @param objectCheck The JSON object to check for keys
     * @param keys        The keys to check for
     * @return Whether any key of 'keys' is not found in 'objectCheck'
     */
    public static boolean checkAbsence(JsonObject objectCheck, String... keys) {
        for (String key : keys) {
            if (!objectCheck.has(key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A utility class and cannot be instantiated
     */
    private ModUtils() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
