/*
 * Collects text in a StringBuilder and styling spans as SpanEntry records on a deque, and can hand
 * back any range as plain or spanned text. Appending a Spanned CharSequence copies its spans,
 * shifted to where the text lands. addSpans pushes spans for a range already written, and
 * appendChar or append(char) add text without spans. subSequence builds a SpannableStringBuilder
 * holding the spans that touch the requested range, clipped to it.
 */
package app.markup;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class SpanBuilder implements CharSequence, Appendable {
    /**
     * Holds plain characters only; spans are kept in spanStack with absolute offsets into this
     * text.
     */
    public final StringBuilder text;
    /**
     * Used as a stack: push adds at the head, so normal iteration runs newest first and
     * descendingIterator runs oldest first. It starts with room for 8 entries and grows as needed.
     */
    public final ArrayDeque spanStack;

    public SpanBuilder() {
        text = new StringBuilder("");
        spanStack = new ArrayDeque(8);
        // Copying from an empty String adds nothing, since a String is not Spanned.
        copySpans(0, "");
    }

    public void appendChar(char c) {
        text.append(c);
    }

    /**
     * Pushes obj as a span over startPos to endPos with the fixed flag value 33. Arrays are
     * unpacked recursively, so each element gets its own entry; a null obj or a null element is
     * skipped.
     */
    public static void addSpans(
            SpanBuilder textCollector, Object obj, int startPos, int endPos) {
        if (obj == null) {
            return;
        }

        if (obj.getClass().isArray()) {
            for (Object o : (Object[]) obj) {
                addSpans(textCollector, o, startPos, endPos);
            }
            return;
        }

        textCollector.spanStack.push(new SpanEntry(startPos, endPos, 33, obj));
    }

    @Override
    public Appendable append(CharSequence charSequence, int start, int end) {
        // Spans are read from the slice, so their offsets are relative to start, not to the
        // original sequence.
        charSequence = charSequence.subSequence(start, end);
        StringBuilder stringBuilder = text;
        // Spans must be copied before the append, because the current length is where the new text
        // begins. For example, appending 3 characters spanned over 0 to 3 onto 5 existing
        // characters records the span at 5 to 8.
        copySpans(stringBuilder.length(), charSequence);
        stringBuilder.append(charSequence);
        return this;
    }

    @Override
    public Appendable append(char c) {
        text.append(c);
        return this;
    }

    @Override
    public Appendable append(CharSequence charSequence) {
        StringBuilder stringBuilder = text;
        copySpans(stringBuilder.length(), charSequence);
        stringBuilder.append(charSequence);
        return this;
    }

    /**
     * Non-Spanned input such as a String or StringBuilder adds no spans. startPos is added to each
     * span's start and end.
     */
    public void copySpans(int startPos, CharSequence subText) {
        if (subText instanceof Spanned) {
            Spanned sp = (Spanned) subText;
            boolean isSpanMarkdownText = sp instanceof SpannedText;
            Object[] spans = sp.getSpans(0, sp.length(), Object.class);
            // A null result from getSpans is treated as no spans.
            int count = spans != null ? spans.length : 0;

            if (count > 0) {
                ArrayDeque stack = spanStack;

                if (isSpanMarkdownText) {
                    // SpannedText spans are pushed in reverse order
                    for (int i = count - 1; i >= 0; i--) {
                        Object span = spans[i];
                        int start = sp.getSpanStart(span);
                        int end = sp.getSpanEnd(span);
                        int flags = sp.getSpanFlags(span);
                        stack.push(new SpanEntry(startPos + start, startPos + end, flags, span));
                    }
                } else {
                    // Other Spanned sources are pushed in getSpans order, so the last span
                    // returned ends up at the head of the stack.
                    for (int i = 0; i < count; i++) {
                        Object span = spans[i];
                        int start = sp.getSpanStart(span);
                        int end = sp.getSpanEnd(span);
                        int flags = sp.getSpanFlags(span);
                        stack.push(new SpanEntry(startPos + start, startPos + end, flags, span));
                    }
                }
            }
        }
    }

    @Override
    public String toString() {
        return text.toString();
    }

    @Override
    public int length() {
        return text.length();
    }

    @Override
    public char charAt(int index) {
        return text.charAt(index);
    }

    /**
     * Returns the plain subsequence when no span touches the range; otherwise returns a new
     * SpannableStringBuilder carrying those spans, clipped to the range.
     */
    @Override
    public CharSequence subSequence(int start, int end) {
        StringBuilder builder = text;
        int stringLength = builder.length();
        List subSpans;
        // An empty or out-of-range request keeps no spans. The subSequence call below then returns
        // an empty result when start equals end and throws for bounds outside the text.
        if (end > start && start >= 0 && end <= stringLength) {
            ArrayDeque stack = spanStack;
            // A whole-text request keeps every span, reversed into oldest-first push order.
            if (start == 0 && stringLength == end) {
                ArrayList tempSpans = new ArrayList(stack);
                Collections.reverse(tempSpans);
                subSpans = Collections.unmodifiableList(tempSpans);
            } else {
                ArrayList tempSpans = new ArrayList(0);
                // Walks the stack oldest first, so the kept list has the same order as in the
                // whole-text branch.
                Iterator iterator1 = stack.descendingIterator();
                while (iterator1.hasNext()) {
                    SpanEntry span = (SpanEntry) iterator1.next();
                    int spanStart = span.start;
                    // keep spans that start inside, end inside or cover the requested range
                    if (spanStart < start || spanStart >= end) {
                        int spanEnd = span.end;
                        // With range 2 to 5: a span 0..3 ends inside and is kept, 5..7 starts at
                        // the end and is dropped, 0..8 covers the range and is kept, and 0..2 ends
                        // at start and is dropped.
                        if ((spanEnd > end || spanEnd <= start) && (spanStart >= start || spanEnd <= end)) {
                            continue;
                        }
                    }
                    tempSpans.add(span);
                }
                subSpans = Collections.unmodifiableList(tempSpans);
            }
        } else {
            subSpans = Collections.emptyList();
        }

        if (subSpans.isEmpty()) {
            return builder.subSequence(start, end);
        } else {
            SpannableStringBuilder output = new SpannableStringBuilder(builder.subSequence(start, end));
            int length = output.length();

            Iterator iterator = subSpans.iterator();

            while (iterator.hasNext()) {
                SpanEntry tagSpan = (SpanEntry) iterator.next();
                // Offsets are made relative to start and clamped to the slice. For example, a span
                // 0..8 requested over 2 to 5 becomes 0..3.
                int clampedStart = Math.max(0, tagSpan.start - start);
                int clampedEnd = Math.min(length, tagSpan.end - start);
                output.setSpan(tagSpan.span, clampedStart, clampedEnd, tagSpan.flags);
            }

            return output;
        }
    }
}
