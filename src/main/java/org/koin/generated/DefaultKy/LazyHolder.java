package org.koin.generated.DefaultKy;

import core.CoroutineScopeRef;
import core.LazyMode;
import app.utils.AppUtils;

public abstract class LazyHolder {
    /**
     * Created during class initialization, using SYNCHRONIZED mode with ResolveDefaultProvider.
     */
    public static final CoroutineScopeRef lazyValue = AppUtils.createLoader(LazyMode.SYNCHRONIZED, ResolveDefaultProvider.INSTANCE);
}
