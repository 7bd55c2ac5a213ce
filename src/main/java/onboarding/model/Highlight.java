/*
 * Value pairing a rectangle with a float padding around it.
 */
package onboarding.model;

import android.graphics.Rect;

public final class Highlight {
    public final Rect rect;
    public final float padding;

    public Highlight(Rect rect, float padding) {
        this.rect = rect;
        this.padding = padding;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Highlight)) {
            return false;
        }
        Highlight highlight = (Highlight) o;
        // Padding is compared with Float.compare, so two NaN paddings count as equal, while 0.0
        // and -0.0 differ.
        return this.rect.equals(highlight.rect) && Float.compare(this.padding, highlight.padding) == 0;
    }

    @Override
    public final int hashCode() {
        // rect.hashCode() * 31 + Float.hashCode(padding); a null rect throws NullPointerException
        // in equals and hashCode.
        return Float.hashCode(this.padding) + (this.rect.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Highlight(rect=" + this.rect + ", padding=" + this.padding + ")";
    }
}
