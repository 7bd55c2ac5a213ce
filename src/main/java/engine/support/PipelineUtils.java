package engine.support;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class PipelineUtils {
    /**
     * Codes 1 to 6 map to stage names. Any other code returns the four-letter text "null", not a
     * null reference.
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
     * Codes 1 to 4 map to kind names. Anything else returns the text "null".
     */
    public static String getKindName(int i) {
        if (i != 1) {
            return i != 2 ? i != 3 ? i != 4 ? "null" : "SYNTHESIZED" : "DELEGATION" : "FAKE_OVERRIDE";
        }
        return "DECLARATION";
    }

    public static float lerp(float f, float f2, float f3, float f4) {
        // Computes (f - f2) * f3 + f4. For example, f=5, f2=1, f3=2, f4=3 gives (5-1)*2+3 = 11.
        return (f - f2) * f3 + f4;
    }

    /**
     * Adds the field hash to the running hash i, then multiplies by i2. Overflow wraps silently.
     * Feeding fields in a different order changes the result.
     */
    public static int combineFloatHash(int i, float f, int i2) {
        return (Float.hashCode(f) + i) * i2;
    }

    public static int combineLongHash(int i, int i2, long j) {
        return (Long.hashCode(j) + i) * i2;
    }

    /**
     * Boolean.hashCode(true) is 1231, so i=0, z=true, i2=31 gives 38161.
     */
    public static int combineBooleanHash(int i, boolean z, int i2) {
        return (Boolean.hashCode(z) + i) * i2;
    }

    /**
     * getClass() throws NullPointerException for a null obj. The exception is returned without a
     * message, and it is not thrown.
     */
    public static ClassCastException newClassCastException(Object obj) {
        obj.getClass();
        return new ClassCastException();
    }

    public static String concatInt(int i, String str, String str2) {
        return new StringBuilder(str).append(i).append(str2).toString();
    }

    public static String concatLong(long j, String str, String str2) {
        return new StringBuilder(str).append(j).append(str2).toString();
    }

    public static String concatIntPair(String str, int i, String str2, int i2, String str3) {
        return new StringBuilder(str).append(i).append(str2).append(i2).append(str3).toString();
    }

    public static String concatList(String str, String str2, List list) {
        return new StringBuilder(str).append(list).append(str2).toString();
    }

    /**
     * Mutates the caller's builder. The returned string includes everything appended to it before
     * this call.
     */
    public static String appendFloatChar(StringBuilder stringBuilder, float f, char c) {
        stringBuilder.append(f);
        stringBuilder.append(c);
        return stringBuilder.toString();
    }

    public static String appendLongChar(StringBuilder stringBuilder, long j, char c) {
        stringBuilder.append(j);
        stringBuilder.append(c);
        return stringBuilder.toString();
    }

    public static StringBuilder buildIntString(int i, String str, String str2) {
        return new StringBuilder(str).append(i).append(str2);
    }

    public static StringBuilder buildIntPair(String str, int i, String str2, int i2, String str3) {
        return new StringBuilder(str).append(i).append(str2).append(i2).append(str3);
    }

    /**
     * The copy is taken before wrapping, so later writes to the source map do not show through the
     * returned view.
     */
    public static Map unmodifiableCopy(HashMap map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }

    public static boolean hasBundleKey(Bundle bundle, Class cls, String str) {
        // The class loader must be set before the lookup, because containsKey unparcels the bundle
        // and needs it for custom Parcelable classes.
        bundle.setClassLoader(cls.getClassLoader());
        return bundle.containsKey(str);
    }
}
