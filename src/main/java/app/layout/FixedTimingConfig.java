package app.layout;

import androidx.compose.ui.platform.p2_2;

/**
 * Every method returns a fixed constant, so instances carry no state.
 */
public final class FixedTimingConfig implements p2_2 {
    public final long a() {
        return 300L;
    }

    public final long b() {
        return 400L;
    }

    public final long d() {
        return 0L;
    }

    public final float f() {
        return 16.0F;
    }
}
