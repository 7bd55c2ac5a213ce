/*
 * Holds one lazily created value, built once on first access under synchronization.
 */
package org.koin.generated.DefaultKy;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

public abstract class LazyHolder {
    public static final Lazy lazyValue = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ResolveDefaultProvider.INSTANCE);
}
