package app.markup;

import android.text.SpannableStringBuilder;

/**
 * Marker builder whose spans {@link SpanBuilder} copies in reverse order.
 */
public final class SpannedText extends SpannableStringBuilder {
    /**
     * Constructor.
     *
     * @param text Initial text.
     */
    public SpannedText(CharSequence text) {
        // The given text is copied together with any spans it carries.
        super(text);
    }
}
