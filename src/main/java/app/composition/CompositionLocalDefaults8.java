package app.composition;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import app.paging.DefaultCallback;

/**
 * One shared static composition local, built once at class initialisation with callback argument 8.
 */
public abstract class CompositionLocalDefaults8 {
    public static final ProvidableCompositionLocal defaults;

    static {
        defaults = CompositionLocalKt.staticCompositionLocalOf(new DefaultCallback(8));
    }
}
