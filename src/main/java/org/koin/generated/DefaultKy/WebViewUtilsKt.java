/*
 * Checks at runtime whether a WebView can actually be used, with a lazily resolved shared context.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;
import android.webkit.WebView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public abstract class WebViewUtilsKt {
    public static final Lazy<Object> contextLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ContextResolver.INSTANCE);

    // True when the WebView class is present and an instance can be created and destroyed.
    public static boolean isWebViewAvailable() {
        Object classResult;
        try {
            classResult = Class.forName("android.webkit.WebView");
        } catch (Throwable e) {
            classResult = ResultKt.createFailure(e);
        }
        // A missing WebView class short-circuits to false without touching the context.
        if (!(classResult instanceof Result.Failure)) {
            Object result;
            try {
                // Creating and immediately destroying an instance covers devices where the class
                // loads but construction throws; any throwable yields false.
                new WebView((Context) contextLazy.getValue()).destroy();
                result = Unit.INSTANCE;
            } catch (Throwable e) {
                result = ResultKt.createFailure(e);
            }
            // A success result is Unit and never null, so reaching true means construction and
            // destroy both completed.
            if ((result instanceof Result.Failure ? null : result) != null) {
                return true;
            }
        }
        return false;
    }
}
