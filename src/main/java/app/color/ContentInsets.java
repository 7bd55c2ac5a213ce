/*
 * Immutable four-sided inset value with conversion to and from the platform Insets type. Values
 * come from the constructor, from of, which hands back the shared EMPTY instance for all-zero
 * input, from max, which keeps the larger of each side, or from fromPlatform; toPlatform converts
 * back.
 */
package app.color;

import android.graphics.Insets;

import platform.InsetsFactory;

import strings.DebugLog;

import support.AnalyticsTracker;

public final class ContentInsets {

    public static final ContentInsets EMPTY = new ContentInsets(0, 0, 0, 0);

    public final int left;

    /**
     * Second side: of passes topValue here and toString prints it as top.
     */
    public final int upper;

    /**
     * Third side: of passes rightValue here and toString prints it as right.
     */
    public final int bottom;

    /**
     * Fourth side: of passes bottomValue here and toString prints it as bottom.
     */
    public final int top;

    public ContentInsets(int i, int i2, int i3, int i4) {
        this.left = i;
        this.upper = i2;
        this.bottom = i3;
        this.top = i4;
    }

    /**
     * Side-by-side maximum; because it goes through of, two empty inputs yield EMPTY itself.
     */
    public static ContentInsets max(ContentInsets a, ContentInsets b) {
        return of(
                Math.max(a.left, b.left),
                Math.max(a.upper, b.upper),
                Math.max(a.bottom, b.bottom),
                Math.max(a.top, b.top)
        );
    }

    public static ContentInsets of(int leftValue, int topValue, int rightValue, int bottomValue) {
        // All-zero input reuses EMPTY, so no new object is made for the empty case; equals still
        // treats other all-zero instances as equal.
        if (leftValue == 0 && topValue == 0 && rightValue == 0 && bottomValue == 0) {
            return EMPTY;
        }
        return new ContentInsets(leftValue, topValue, rightValue, bottomValue);
    }

    public static ContentInsets fromPlatform(Insets insets) {
        return of(
                AnalyticsTracker.left(insets),
                AnalyticsTracker.top(insets),
                AnalyticsTracker.right(insets),
                AnalyticsTracker.bottom(insets)
        );
    }

    public final Insets toPlatform() {
        return InsetsFactory.create(this.left, this.upper, this.bottom, this.top);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class rather than instanceof; since the class is final the two agree.
        if (obj == null || ContentInsets.class != obj.getClass()) {
            return false;
        }
        ContentInsets outer = (ContentInsets) obj;
        return this.top == outer.top &&
                this.left == outer.left &&
                this.bottom == outer.bottom &&
                this.upper == outer.upper;
    }

    @Override
    public final int hashCode() {
        // Multiplies by 31 over the same four fields equals compares, so equal values hash
        // equally.
        return ((((this.left * 31) + this.upper) * 31) + this.bottom) * 31 + this.top;
    }

    @Override
    public final String toString() {
        StringBuilder sbo = new StringBuilder("Insets{left=");
        sbo.append(this.left);
        sbo.append(", top=");
        sbo.append(this.upper);
        sbo.append(", right=");
        sbo.append(this.bottom);
        sbo.append(", bottom=");
        return DebugLog.appendAndFinish(sbo, this.top, '}');
    }
}
