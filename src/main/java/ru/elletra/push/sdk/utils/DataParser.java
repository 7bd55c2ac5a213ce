package ru.elletra.push.sdk.utils;

/**
 * Conversions of the push SDK's request data.
 */
public final class DataParser {
    private DataParser() {
    }

    /** The tokens in order, joined with no separator, for a signed payload; null gives "". */
    public static String arrayToString(String[] values) {
        StringBuilder sb = new StringBuilder();
        if (values != null) {
            for (String value : values) {
                if (value != null) sb.append(value);
            }
        }
        return sb.toString();
    }
}
