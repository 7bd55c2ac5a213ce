package app.markup;

/**
 * Offsets are in the collected text. The constructor order is start, end, flags, span.
 */
public final class SpanEntry {
    public final int end;
    public final int flags;
    public final Object span;
    public final int start;

    public SpanEntry(int i, int i2, int i3, Object obj) {
        this.span = obj;
        this.start = i;
        this.end = i2;
        this.flags = i3;
    }
}
