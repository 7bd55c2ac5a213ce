/*
 * Creates one shared composable block at class load, wrapping the FourItemColumn instance.
 */
package org.koin.generated.DefaultKy;

import composables.ComposableBlock;
import composables.ComposableBlockImpl;

public abstract class ComposableHolder {
    public static final ComposableBlock composable;

    static {
        FourItemColumn instance = FourItemColumn.instance;
        composable = new ComposableBlockImpl(instance, -932358122, false);
    }
}
