package app.composition;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import app.paging.DefaultCallback;

/**
 * One shared static composition local, built once at class initialisation with callback argument 7.
 */
public abstract class CompositionLocalDefaults7 {
    public static final ProvidableCompositionLocal defaults;

    static {
        defaults = CompositionLocalKt.staticCompositionLocalOf(new DefaultCallback(7));
    }
}
