/*
 * Corner size given as a percentage: toPx returns percent / 100 times e_2.c(j). For example, 25
 * and a result of 200 from e_2.c give 50.
 */
package app.shape;

import app.exception.a_2;
import i1.e_2;
import app.util2.c_2;

/** Percentage size of a corner's dimension. */
public final class PercentCornerSize implements CornerSize {

    public final float percent;

    public PercentCornerSize(float f) {
        this.percent = f;
        // The field is set before the check, and a value outside [0, 100] is passed to a_2.a with
        // a message.
        if (f < 0.0f || f > 100.0f) {
            a_2.a("The percent should be in the range of [0, 100]");
        }
    }

    @Override
    public final float toPx(long j, c_2 density) {
        return (this.percent / 100.0f) * e_2.c(j);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Float.compare treats 0.0f and -0.0f as different, which matches Float.hashCode.
        if (!(obj instanceof PercentCornerSize) || Float.compare(this.percent, ((PercentCornerSize) obj).percent) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.percent);
    }

    @Override
    public final String toString() {
        return "CornerSize(size = " + this.percent + "%)";
    }
}
