/*
 * Static helpers for typed text. A caller can swap characters first, then test the result against
 * a number pattern that must cover the whole string.
 */
package app.converter;

import java.util.regex.Pattern;

/**
 * Checks and edits the typed value before ConvertClickListener parses it.
 */
public final class StringUtils {
    // Digits with an optional sign and at most one '.', e.g. "36.6", "-40" or "5".
    private static final Pattern NUMBER = Pattern.compile("[+-]?(\\d+\\.?\\d*|\\.\\d+)");

    public static boolean contains(String str, String searchStr) {
        return str.contains(searchStr);
    }

    /**
     * Replaces each char of searchChars in str by the char at the same place in replaceChars.
     */
    public static String replaceChars(String str, String searchChars, String replaceChars) {
        StringBuilder result = new StringBuilder(str.length());
        for (char c : str.toCharArray()) {
            int index = searchChars.indexOf(c);
            // If a matched char's index lies past the end of replaceChars, charAt throws. For
            // example, replaceChars("36,6", ",", ".") gives "36.6".
            result.append(index < 0 ? c : replaceChars.charAt(index));
        }
        return result.toString();
    }

    public static boolean isNumeric(String str) {
        // matches() needs the whole string to fit the pattern, so "" and "1.000.5" fail while "5."
        // and ".5" pass.
        return NUMBER.matcher(str).matches();
    }
}
