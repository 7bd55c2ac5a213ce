/*
 * Stateless helpers: integer-to-name lookups, linear mapping, hash-combining steps, string
 * building, a read-only map copy and a Bundle key check. None of the methods share state, so they
 * can be called in any order.
 */
package engine.support;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class PipelineUtils {
    /**
     * Codes 1 to 6 map to stage names; any other value returns the four-letter string "null", not
     * a null reference.
     */
    public static String getStageName(int i) {
        switch (i) {
            case 1:
                return "INITIALIZE";
            case 2:
                return "RESOURCE_CACHE";
            case 3:
                return "DATA_CACHE";
            case 4:
                return "SOURCE";
            case 5:
                return "ENCODE";
            case 6:
                return "FINISHED";
            default:
                return "null";
        }
    }

    /**
     * Codes 1 to 4 give DECLARATION, FAKE_OVERRIDE, DELEGATION and SYNTHESIZED; anything else
     * returns the string "null".
     */
    public static String getKindName(int i) {
        if (i != 1) {
            return i != 2 ? i != 3 ? i != 4 ? "null" : "SYNTHESIZED" : "DELEGATION" : "FAKE_OVERRIDE";
        }
        return "DECLARATION";
    }

    public static float lerp(float value, float origin, float scale, float offset) {
        // Computes (value - origin) * scale + offset. For example, 5, 1, 2, 3 gives (5-1)*2+3 = 11.
        return (value - origin) * scale + offset;
    }

    /**
     * Adds the field hash to the running hash, then multiplies by multiplier. Overflow wraps silently.
     * Feeding fields in a different order changes the result.
     */
    public static int combineFloatHash(int hash, float value, int multiplier) {
        return (Float.hashCode(value) + hash) * multiplier;
    }

    /**
     * Same step as combineFloatHash, but here multiplier comes before value. Long.hashCode XORs
     * the high and low halves, so hash 0, value 1L<<32 and multiplier 31 give (1+0)*31 = 31.
     */
    public static int combineLongHash(int hash, int multiplier, long value) {
        return (Long.hashCode(value) + hash) * multiplier;
    }

    /**
     * Boolean.hashCode(true) is 1231, so hash=0, value=true, multiplier=31 gives 38161.
     */
    public static int combineBooleanHash(int hash, boolean value, int multiplier) {
        return (Boolean.hashCode(value) + hash) * multiplier;
    }

    /**
     * Null-checks obj through getClass(), then returns a message-less exception without throwing
     * it; the caller must throw it.
     */
    public static ClassCastException newClassCastException(Object obj) {
        obj.getClass();
        return new ClassCastException();
    }

    /**
     * Prefix comes first in the output despite the parameter order: 7, "x=", ";" gives "x=7;".
     */
    public static String concatInt(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String concatLong(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String concatIntPair(String prefix, int first, String separator, int second, String suffix) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix).toString();
    }

    /**
     * The list is appended through its toString, so a null list appends the text null.
     */
    public static String concatList(String prefix, String suffix, List list) {
        return new StringBuilder(prefix).append(list).append(suffix).toString();
    }

    /**
     * Appends to the caller's builder, which stays changed after the string is returned.
     */
    public static String appendFloatChar(StringBuilder stringBuilder, float value, char suffix) {
        stringBuilder.append(value);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    public static String appendLongChar(StringBuilder stringBuilder, long value, char suffix) {
        stringBuilder.append(value);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    /**
     * Returns the builder rather than a string, so callers can keep appending.
     */
    public static StringBuilder buildIntString(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder buildIntPair(String prefix, int first, String separator, int second, String suffix) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix);
    }

    /**
     * Copies before wrapping, so later changes to the source map do not show through the read-only
     * result.
     */
    public static Map unmodifiableCopy(HashMap map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }

    /**
     * The class loader is set on the bundle itself and stays set after this call; the bundle uses
     * it when instantiating stored objects.
     */
    public static boolean hasBundleKey(Bundle bundle, Class cls, String key) {
        bundle.setClassLoader(cls.getClassLoader());
        return bundle.containsKey(key);
    }
}
