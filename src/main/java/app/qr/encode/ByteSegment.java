package app.qr.encode;

import com.google.zxing.common.BitArray;

public final class ByteSegment extends Segment {

    public final short start;
    public final short length;

    public ByteSegment(Segment parent, int start, int length) {
        super(parent);
        this.start = (short) start;
        this.length = (short) length;
    }

    @Override
    public final void encode(BitArray out, byte[] bytes) {
        // Writes the bytes from start on, each as 8 bits, with a length header
        // before the first byte and, for runs of 32..62 bytes, before byte 31.
        for (int i = 0; i < length; ++i) {
            if (i == 0 || (i == 31 && length <= 62)) {
                // Header: marker 31 in 5 bits, then the length
                out.appendBits(31, 5);
                if (length > 62) {
                    // Long run: length minus 31 in 16 bits
                    out.appendBits(length - 31, 16);
                } else if (i == 0) {
                    // First block: length capped at 31
                    out.appendBits(Math.min(length, 31), 5);
                } else {
                    // Second block: remaining length
                    out.appendBits(length - 31, 5);
                }
            }
            out.appendBits(bytes[start + i], 8);
        }
    }

    @Override
    public final String toString() {
        return "<" + start + "::" + (start + length - 1) + '>';
    }
}
