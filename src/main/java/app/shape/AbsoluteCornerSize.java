/*
 * Corner size fixed independently of the shape. toPx ignores the size argument j and returns
 * density.S(size), and equals requires f_2.a to accept the two sizes.
 */
package app.shape;

import app.util2.c_2;
import app.util2.f_2;

/** Absolute size of a corner, given in dp. */
public final class AbsoluteCornerSize implements CornerSize {

    public final float size;

    public AbsoluteCornerSize(float f) {
        this.size = f;
    }

    @Override
    public final float toPx(long j, c_2 density) {
        return density.S(this.size);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AbsoluteCornerSize) || !f_2.a(this.size, ((AbsoluteCornerSize) obj).size)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.size);
    }

    @Override
    public final String toString() {
        // The text appends .dp to the raw float, so 4.0f prints CornerSize(size = 4.0.dp).
        return "CornerSize(size = " + this.size + ".dp)";
    }
}
