package app.qr.encode;

import bits.BitBuffer;

public abstract class Segment {

    public final Segment parent;

    public Segment(Segment parent) {
        this.parent = parent;
    }

    public abstract void encode(BitBuffer out, byte[] bytes);

    public static final BitsSegment EMPTY = new BitsSegment(null, 0, 0);
}
