/*
 * Immutable state in a bit-cost search for a compact encoding. Each state keeps the tail of a
 * Segment chain, the current mode, the length of the open byte run and the bits spent so far.
 * Every method returns a new state that adds a mode switch, a code or a byte, and isNotWorseThan
 * lets a costlier state be dropped. ModeTables.transitions packs each switch as its bit length
 * above bit 16 and its code below.
 */
package app.qr.encode;

public final class EncodeState {

    /**
     * Starting point: an empty segment chain, mode 0, no open byte run and zero bits.
     */
    public static final EncodeState EMPTY = new EncodeState(Segment.EMPTY, 0, 0, 0);

    public final Segment segment;
    public final int mode;
    public final int bytes;
    public final int bitCount;

    public EncodeState(Segment segment, int mode, int bytes, int bitCount) {
        this.segment = segment;
        this.mode = mode;
        this.bytes = bytes;
        this.bitCount = bitCount;
    }

    public final EncodeState extend(int current) {
        Segment segment = this.segment;
        int mode = this.mode;
        int bitCount = this.bitCount;

        // modes 2 and 4 latch back to mode 0 before a byte run
        if (mode == 4 || mode == 2) {
            int[] modeWord = ModeTables.transitions[this.mode];
            int value = modeWord[0];
            // For example, a packed value (5 << 16) | 28 yields len 5 and code 28.
            int len = value >> 16;
            segment = new BitsSegment(segment, value & 0xffff, len);
            bitCount += len;
            mode = 0;
        }

        // extra cost of opening or growing the byte run
        if (bytes == 0 || bytes == 31) {
            // Opening a run, or reaching byte 31, costs 8 data bits plus a 10-bit header of two
            // 5-bit fields, matching what ByteSegment.encode writes.
            bitCount += 18;
        } else if (bytes == 62) {
            // At 62 bytes the run moves to the single long header of 5 + 16 = 21 bits, one bit
            // more than two 10-bit headers, so this byte costs 8 + 1.
            bitCount += 9;
        } else {
            bitCount += 8;
        }
        EncodeState next = new EncodeState(segment, mode, bytes + 1, bitCount);
        // a byte run is closed once it reaches 2078 bytes
        if (next.bytes == 2078) {
            // current + 1 is the index just past this byte, so the flushed run starts at current +
            // 1 - 2078.
            return next.flushBytes(current + 1);
        }
        return next;
    }

    /**
     * Turns the open run into a ByteSegment that starts at current minus the run length, so
     * current must point just past the run's last byte: current 10 with 3 bytes covers indexes 7
     * to 9. bitCount stays the same because extend already charged the run, and a state with no
     * open run is returned as is.
     */
    public final EncodeState flushBytes(int current) {
        if (bytes == 0) {
            return this;
        }
        Segment segment = new ByteSegment(this.segment, current - this.bytes, this.bytes);
        return new EncodeState(segment, this.mode, 0, this.bitCount);
    }

    /**
     * True when this state, after paying for a switch into the other's mode, costs no more than
     * the other. Run header costs of 0, 10, 20 or 21 bits are compared: this 5 bytes against the
     * other's 40 adds 20 - 10 = 10, and a longer run than a non-empty other adds 10.
     */
    public final boolean isNotWorseThan(EncodeState other) {
        int[] modeSwitch = ModeTables.transitions[mode];

        int bitCount = this.bitCount + (modeSwitch[other.mode] >> 16);
        if (bytes < other.bytes) {
            int prevLen = other.bytes > 62 ? 21 :
                          other.bytes > 31 ? 20 :
                          other.bytes > 0  ? 10 : 0;
            int nextLen = bytes > 62 ? 21 :
                          bytes > 31 ? 20 :
                          bytes > 0  ? 10 : 0;
            bitCount += prevLen - nextLen;
        } else if (bytes > other.bytes && other.bytes > 0) {
            bitCount += 10;
        }
        return bitCount <= other.bitCount;
    }

    /**
     * Adds the transitions code only when the mode changes, then the value current in 4 bits for
     * mode 2 and 5 bits otherwise. bytes resets to 0 without adding a ByteSegment, so any open run
     * must be flushed first.
     */
    public final EncodeState switchMode(int mode, int current) {
        int bitCount = this.bitCount;
        Segment segment = this.segment;

        if (mode != this.mode) {
            int[] modeWord = ModeTables.transitions[this.mode];
            int value = modeWord[mode];
            int len = value >> 16;
            segment = new BitsSegment(segment, value & 0xffff, len);
            bitCount += len;
        }
        int bits = mode == 2 ? 4 : 5;
        segment = new BitsSegment(segment, current, bits);
        return new EncodeState(segment, mode, 0, bitCount + bits);
    }

    /**
     * Stays in the current mode. Writes the switchCodes entry for this mode and the given mode in
     * 4 or 5 bits, as switchMode does, then count in 5 bits.
     */
    public final EncodeState appendCount(int mode, int count) {
        int bits = this.mode == 2 ? 4 : 5;
        int value = ModeTables.switchCodes[this.mode][mode];
        Segment segment = new BitsSegment(this.segment, value, bits);
        segment = new BitsSegment(segment, count, 5);
        return new EncodeState(segment, this.mode, 0, this.bitCount + bits + 5);
    }

    @Override
    public final String toString() {
        return String.format("%s bits=%d bytes=%d",
                             ModeTables.modeNames[mode], bitCount, bytes);
    }
}
