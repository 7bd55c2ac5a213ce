package org.koin.generated.DefaultKy;

import android.content.Context;
import android.webkit.WebView;

import lang.CoroutineScopeRef;
import lang.Failure;
import lang.LazyMode;
import lang.UnitValue;
import app.utils.AppUtils;

public abstract class WebViewUtilsKt {
    /**
     * Synchronized lazy, so the context is resolved once and shared.
     */
    public static final CoroutineScopeRef contextLazy = AppUtils.createLoader(LazyMode.SYNCHRONIZED, ContextResolver.Instance);

    // True when the WebView class is present and an instance can be created and destroyed.
    public static boolean isWebViewAvailable() {
        Object classResult;
        try {
            classResult = Class.forName("android.webkit.WebView");
        } catch (Throwable e) {
            classResult = new Failure(e);
        }
        if (!(classResult instanceof Failure)) {
            Object result;
            try {
                // Class presence alone is not enough. An instance must be constructed and
                // destroyed, and any Throwable during that yields false.
                new WebView((Context) contextLazy.getValue()).destroy();
                result = UnitValue.INSTANCE;
            } catch (Throwable e) {
                result = new Failure(e);
            }
            if ((result instanceof Failure ? null : result) != null) {
                return true;
            }
        }
        return false;
    }
}
