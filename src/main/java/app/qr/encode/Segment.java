/*
 * Base of an immutable linked chain of encoded pieces, each pointing back to its predecessor
 * through parent. EMPTY, with a null parent and zero bits, serves as the root.
 */
package app.qr.encode;

import com.google.zxing.common.BitArray;

public abstract class Segment {

    public final Segment parent;

    public Segment(Segment parent) {
        this.parent = parent;
    }

    public abstract void encode(BitArray out, byte[] bytes);

    public static final BitsSegment EMPTY = new BitsSegment(null, 0, 0);
}
