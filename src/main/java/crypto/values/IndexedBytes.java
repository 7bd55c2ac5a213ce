/*
 * Value object pairing an int index with a byte array taken through ByteArrays.copy; hashCode XORs
 * the index with ByteArrays.hash of the bytes.
 */
package crypto.values;

import java.util.Arrays;

import arrays.ByteArrays;

public final class IndexedBytes {
    public final int index;
    public final byte[] bytes;

    public IndexedBytes(byte[] bytes, int index) {
        super();
        this.bytes = ByteArrays.copy(bytes);
        this.index = index;
    }

    @Override
    public final boolean equals(Object otherObject) {
        if(otherObject instanceof IndexedBytes) {
            IndexedBytes otherIndexedBytes = (IndexedBytes)otherObject;
            // Arrays.equals compares contents, so distinct arrays holding equal bytes with the
            // same index give equal objects.
            return otherIndexedBytes.index == this.index && Arrays.equals(this.bytes, otherIndexedBytes.bytes);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.index ^ ByteArrays.hash(this.bytes);
    }
}
