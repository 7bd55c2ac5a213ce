// Kept out (see out-of-build.txt): the rest of WebViewConfigurator.java, whose bodies need classes
// that are still out (ScreenshotPagerAdapter, WebViewLinkHandler, CanGoBackLambda, HostProviderA/B/C, ...).
// Move these members back into WebViewConfigurator once those compile.
package org.koin.generated.DefaultKy;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebView;

import javax.net.ssl.X509TrustManager;

public abstract class WebViewConfigurator {
    public static final qj.i_2 trustManagerFactory = wm.f_2.a0(HostProviderB.INSTANCE);
    public static final qj.i_2 errorHandlerFactory = wm.f_2.a0(HostProviderA.INSTANCE);
    public static final qj.i_2 fallbackFactory = wm.f_2.a0(HostProviderC.INSTANCE);

    /**
     * Sets up the WebView with JavaScript and DOM storage on, file and content access off, and
     * history, cache and form data cleared, then installs the client. Mask bits 1 to 0x80 select
     * defaults, in order, for the tint flag, error handler setup and the six callbacks from
     * onUrlLoaded to onError. onTextChanged has no default.
     */
    public static void configure(WebView view, boolean usePartnerTintForClose, ScreenshotPagerAdapter onUrlLoaded,
            ck.a_2 onGoBack, ck.l_2 onPageStarted, WebViewLinkHandler onPageFinished, ck.a_2 onPdfLinkClicked,
            ck.a_2 onError, ck.p_2 onTextChanged, int defaultsMask) {
        // Each set bit of defaultsMask replaces the matching argument with its default
        boolean usePartnerTint = (defaultsMask & 1) != 0 ? false : usePartnerTintForClose;
        // When bit 2 is set, the global error handler at the end is not replaced.
        int setupErrorHandler = (defaultsMask & 2) != 0 ? 0 : 1;
        ck.l_2 urlLoadedHandler;
        if ((defaultsMask & 4) != 0) {
            urlLoadedHandler = HtmlStyleDefaults.defaultHandler;
        } else {
            urlLoadedHandler = onUrlLoaded;
        }
        ck.a_2 goBackHandler;
        if ((defaultsMask & 8) != 0) {
            goBackHandler = HtmlStyleDefaults.defaultAction;
        } else {
            goBackHandler = onGoBack;
        }
        ck.l_2 pageStartedHandler;
        if ((defaultsMask & 0x10) != 0) {
            pageStartedHandler = HtmlStyleDefaults.defaultHandler;
        } else {
            pageStartedHandler = onPageStarted;
        }
        ck.l_2 pageFinishedHandler;
        if ((defaultsMask & 0x20) != 0) {
            pageFinishedHandler = HtmlStyleDefaults.defaultHandler;
        } else {
            pageFinishedHandler = onPageFinished;
        }
        ck.a_2 pdfLinkCallback;
        if ((defaultsMask & 0x40) != 0) {
            pdfLinkCallback = HtmlStyleDefaults.defaultAction;
        } else {
            pdfLinkCallback = onPdfLinkClicked;
        }
        ck.a_2 errorCallback;
        if ((defaultsMask & 0x80) != 0) {
            errorCallback = HtmlStyleDefaults.defaultAction;
        } else {
            errorCallback = onError;
        }
        // Null checks run after defaults are resolved, so a null callback is accepted whenever its
        // default bit is set.
        view.getClass();
        urlLoadedHandler.getClass();
        goBackHandler.getClass();
        pageStartedHandler.getClass();
        pageFinishedHandler.getClass();
        pdfLinkCallback.getClass();
        errorCallback.getClass();
        onTextChanged.getClass();
        qj.i_2 holderLazy = wm.f_2.Z(qj.k_2.SYNCHRONIZED, DependencyResolveAction2.INSTANCE);
        view.getSettings().setJavaScriptEnabled(true);
        view.getSettings().setAllowContentAccess(false);
        view.getSettings().setAllowFileAccess(false);
        view.getSettings().setDomStorageEnabled(true);
        // Cache mode 2 is LOAD_NO_CACHE. Together with the clears below, every configure call
        // starts without pages, cache or form data from an earlier session.
        view.getSettings().setCacheMode(2);
        // With history cleared, canGoBack stays false until a new page loads, so goBackOrRun runs
        // its callback instead.
        view.clearHistory();
        view.clearCache(true);
        view.clearFormData();
        TrustManagerHolder holder = (TrustManagerHolder) holderLazy.getValue();
        holder.getClass();
        // Reuses the cached trust manager or creates it once; a failure leaves it null
        Object result;
        try {
            result = holder.cachedTrustManager;
            if (result == null) {
                X509TrustManager created = holder.createTrustManager(holder.trustConfig);
                result = created;
                holder.cachedTrustManager = created;
            }
        } catch (Throwable e) {
            result = new qj.n_2(e);
        }
        X509TrustManager trustManager = (X509TrustManager) (result instanceof qj.n_2 ? null : result);
        view.setWebViewClient(new ConfiguredWebViewClient(trustManager, new TextChangeListener(onTextChanged, errorCallback),
                NoOpWebViewCallback.INSTANCE, new TintedDrawableItem(pageStartedHandler, usePartnerTint, view),
                new PdfLinkHandler(view, pdfLinkCallback), new UriLoadHandler(urlLoadedHandler, view, pageFinishedHandler),
                urlLoadedHandler, goBackHandler));
        // This is a single global field, so the WebView configured last wins over any earlier one.
        if (setupErrorHandler != 0) {
            GlobalConfig.errorHandler = new WebViewLoadUrlLambda(view);
        }
    }

    /**
     * Applies the same settings and trust manager handling as configure. Every callback is
     * required here, and the global error handler is always replaced.
     */
    public static final void configureSecure(WebView view, CanGoBackLambda canGoBack, ck.a_2 onGoBack,
            ck.l_2 onPageStarted, ck.l_2 onPageFinished, SaveWebStateLambda onLogoutDetected, ck.a_2 onLinkClicked,
            UriStringProvider onUriStringLoaded, ck.a_2 onError) {
        view.getClass();
        canGoBack.getClass();
        onGoBack.getClass();
        onPageStarted.getClass();
        onPageFinished.getClass();
        onLogoutDetected.getClass();
        onLinkClicked.getClass();
        onUriStringLoaded.getClass();
        onError.getClass();
        qj.i_2 holderLazy = wm.f_2.Z(qj.k_2.SYNCHRONIZED, CatalogViewModel.INSTANCE);
        view.getSettings().setJavaScriptEnabled(true);
        view.getSettings().setAllowContentAccess(false);
        view.getSettings().setAllowFileAccess(false);
        view.getSettings().setDomStorageEnabled(true);
        view.getSettings().setCacheMode(2);
        view.clearHistory();
        view.clearCache(true);
        view.clearFormData();
        TrustManagerHolder holder = (TrustManagerHolder) holderLazy.getValue();
        holder.getClass();
        // Reuses the cached trust manager or creates it once; a failure leaves it null
        Object result;
        try {
            result = holder.cachedTrustManager;
            if (result == null) {
                X509TrustManager created = holder.createTrustManager(holder.trustConfig);
                result = created;
                holder.cachedTrustManager = created;
            }
        } catch (Throwable e) {
            result = new qj.n_2(e);
        }
        X509TrustManager trustManager = (X509TrustManager) (result instanceof qj.n_2 ? null : result);
        view.setWebViewClient(new SecureWebViewClient(trustManager, new StateSaveHandler(onLogoutDetected, onError),
                SecureNoOpWebViewCallback.INSTANCE, new ExternalLinkHandler(onPageStarted, view),
                new UriStringHandler(onUriStringLoaded), new UriStringCallback(onUriStringLoaded), canGoBack, onGoBack));
        GlobalConfig.errorHandler = new WebViewUrlLoader(view);
    }
}
