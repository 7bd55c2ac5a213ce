package arrays;

import java.util.Arrays;

/** Null-safe copies and content hashes of byte arrays. */
public final class ByteArrays {
    private ByteArrays() {
    }

    /** A copy of the array, or null for null. */
    public static byte[] copy(byte[] data) {
        return data == null ? null : data.clone();
    }

    /** The same as copy. */
    public static byte[] clone(byte[] data) {
        return copy(data);
    }

    /** A hash of the array's contents; 0 for null. */
    public static int hash(byte[] data) {
        return Arrays.hashCode(data);
    }
}
