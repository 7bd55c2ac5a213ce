/*
 * Segment leaf that writes a fixed value in a set number of bits. The value and the length are
 * narrowed to short, so both must fit in 16 bits.
 */
package app.qr.encode;

import com.google.zxing.common.BitArray;

public final class BitsSegment extends Segment {

    public final short value;
    public final short bits;

    public BitsSegment(Segment parent, int value, int length) {
        super(parent);
        this.value = (short) value;
        this.bits = (short) length;
    }

    @Override
    public final void encode(BitArray out, byte[] bytes) {
        out.appendBits(value, bits);
    }

    @Override
    public final String toString() {
        // Setting bit number bits keeps leading zeros in the binary string, and substring(1) then
        // drops that bit: value 5 in 4 bits prints <0101>.
        return '<' + Integer.toBinaryString(1 << bits | value & ((1 << bits) - 1)).substring(1) + '>';
    }
}
