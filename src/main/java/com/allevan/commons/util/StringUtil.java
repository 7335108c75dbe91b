package com.allevan.commons.util;

import java.util.List;

/**
 * String utility class. Contains string utility methods.
 *
 */
public class StringUtil {

    private static StringUtil ourInstance = new StringUtil();

    public static StringUtil getInstance() {
        return ourInstance;
    }

    private static final char singleQuote = '\'';

    private StringUtil() {
        super();
    }

    /**
     * Transforms a {@code List<String>} in a string in the format:
     *
     * <pre>
     *     'val1' 'val2' 'val3'
     * </pre>
     *
     * @param l the list. Must be not {@code null}.
     * @return the string representing the provided list.
     */
    public static String toString(List<String> l) {
        return quote(l);
    }

    /**
     * Transforms a {@code List<String>} in a string in the format (if the args
     * {@code delimiter} and {@code enclosingChar} are {@code ' '} and {@code '}, respectively):
     *
     * <pre>
     *     '?' '?'
     * </pre>
     *
     * @param l the list. Must be not {@code null}.
     * @param delimiter the delimiter.
     * @param enclosingChar the enclosing char.
     * @return the string obtained via filtering the provided list items.
     */
    public static String toString(List<String> l, char delimiter, char enclosingChar) {
        StringBuilder sb = new StringBuilder();

        int index = 0;
        int size = l.size();
        // For ["a","b"], ',' and '"' this gives "a","b"; an empty list gives an empty string.
        for (String item : l) {
            index += 1;
            sb.append(enclosingChar).append(item).append(enclosingChar);
            if (index < size) {
                sb.append(delimiter);
            }
        }

        return sb.toString();
    }

    /**
     * Returns the string representing a list of values enclosed between single quotes.
     * For example:
     *
     * <pre>
     *     'val1' 'val2' 'val3'
     * </pre>
     *
     * @param l the list of values.
     * @return the aforementioned string.
     */
    public static String quote(List<String> l) {
        return toString(l, ' ', singleQuote);
    }

    /**
     * Convenience method which returns the provided string enclosed in single quotes.
     *
     * @param s the string.
     * @return the string enclosed in single quotes.
     */
    public static String quote(String s) {
        StringBuilder sb = new StringBuilder();
        sb.append(singleQuote).append(s).append(singleQuote);
        return sb.toString();
    }

    /**
     * Formats a {@code key = value} pair.
     *
     * @param key the key.
     * @param value the value.
     * @return the string representation.
     */
    public static String formatKeyValue(String key, String value) {
        // Each pair ends with "\n", not the platform line separator.
        return String.format("[%s = '%s']\n", key, value);
    }

}
