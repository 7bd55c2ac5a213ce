package util;

import java.util.Arrays;

public final class ByteUtils {
    private ByteUtils() {
    }

    /** A copy of the bytes (null stays null), so a blob keeps its own. */
    public static byte[] copy(byte[] bytes) {
        return bytes == null ? null : Arrays.copyOf(bytes, bytes.length);
    }
}
