/*
 * Value type with one shared STANDARD instance, where every DecimalStyle equals every other.
 */
package datetime.format;

import java.util.concurrent.ConcurrentHashMap;

public final class DecimalStyle {

    public static final DecimalStyle STANDARD =
            new DecimalStyle();

    static {
        new ConcurrentHashMap<>(16, 0.75f, 2);
    }

    @Override
    public boolean equals(Object obj) {

        return (this == obj)
                || (obj instanceof DecimalStyle);
    }

    @Override
    public int hashCode() {
        // A constant hash keeps hashCode consistent with equals, which treats all instances as
        // equal.
        return 182;
    }

    @Override
    public String toString() {
        return "DecimalStyle[" + "0+-.]";
    }
}
