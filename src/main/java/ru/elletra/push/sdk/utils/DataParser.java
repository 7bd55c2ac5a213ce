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

    /** The given tokens that are set, in order; unset (null or empty) ones are left out. */
    public static String[] toTokenArray(String... values) {
        java.util.List<String> tokens = new java.util.ArrayList<>();
        for (String value : values) {
            if (value != null && !value.isEmpty()) tokens.add(value);
        }
        return tokens.toArray(new String[0]);
    }

    /** A JSON object of strings, as the workers' input data holds headers; null or "null" gives null. */
    public static java.util.Map<String, String> toMap(String json) {
        return new com.google.gson.Gson().fromJson(json,
                new com.google.gson.reflect.TypeToken<java.util.Map<String, String>>() {}.getType());
    }

    /** A JSON array of strings, as the workers' input data holds message ids; null gives null. */
    public static java.util.List<String> toList(String json) {
        return new com.google.gson.Gson().fromJson(json,
                new com.google.gson.reflect.TypeToken<java.util.List<String>>() {}.getType());
    }
}
