/*
 * Exposes a shared default composable lambda that wraps the empty composable singleton, created
 * once when this class loads.
 */
package org.koin.generated.DefaultKy;

import composable.ComposableLambda;
import composable.ComposableLambdaImpl;

public abstract class ComposeDefaults {

    public static final ComposableLambda DEFAULT_CONFIG;

    static {
        EmptyComposable emptyComposable = EmptyComposable.INSTANCE;
        // It is built with a fixed key and with the tracking flag set to false.
        DEFAULT_CONFIG = new ComposableLambdaImpl(emptyComposable, -82300778, false);
        // Reads the other lambda singletons, which loads their classes.
        ComposableContent content = ComposableContent.INSTANCE;
        ComposableSlot slot = ComposableSlot.INSTANCE;
    }

}
