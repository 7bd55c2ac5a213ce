/*
 * Immutable record of one span object, with its start and end offsets in a SpanBuilder's text and
 * the flags later passed to setSpan.
 */
package app.markup;

public final class SpanEntry {
    public final int end;
    public final int flags;
    public final Object span;
    public final int start;

    public SpanEntry(int start, int end, int flags, Object span) {
        this.span = span;
        this.start = start;
        this.end = end;
        this.flags = flags;
    }
}
