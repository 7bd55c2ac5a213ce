/*
 * Compose ViewConfiguration with fixed gesture values: a 300 ms long-press timeout, a 400 ms
 * double-tap timeout, no minimum double-tap interval and a touch slop of 16.
 */
package app.layout;

import androidx.compose.ui.platform.ViewConfiguration;

public final class FixedTimingConfig implements ViewConfiguration {
    @Override
    public final long getLongPressTimeoutMillis() {
        return 300L;
    }

    @Override
    public final long getDoubleTapTimeoutMillis() {
        return 400L;
    }

    @Override
    public final long getDoubleTapMinTimeMillis() {
        return 0L;
    }

    @Override
    public final float getTouchSlop() {
        return 16.0F;
    }
}
