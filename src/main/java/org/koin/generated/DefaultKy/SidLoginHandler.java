/*
 * Starts an SID login from a client URI. Both entry points require state and nonce query
 * parameters and store them, with an auth model, in the state store. They then launch either an
 * app-to-app intent or the OIDC chain. startOidcLogin tries an in-app web auth activity, then a
 * custom tab, then the web auth activity again without the config check, then an external browser.
 * It shows a toast when nothing opens, and the chosen auth model is reported through the
 * navigator.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import sid.sdk.auth.R;
import sid.sdk.global.models.TypeAuthModel;
import sid.sdk.init.SID;
import sid.sdk.ui.screens.view.webview.SIDWebAuthActivity;

public final class SidLoginHandler implements AnalyticsService {
    public final DependencyC stateStore;
    public final DependencyB2 loginConfig;
    public final ClientConfig uriParser;
    public final JobHolder settings;
    public final AuthReporter navigator;
    public final Lazy phoneLoginController;

    public SidLoginHandler(DependencyC stateStore, DependencyB2 loginConfig, ClientConfig uriParser, JobHolder settings, AuthReporter navigator) {
        stateStore.getClass();
        loginConfig.getClass();
        uriParser.getClass();
        settings.getClass();
        navigator.getClass();
        this.stateStore = stateStore;
        this.loginConfig = loginConfig;
        this.uriParser = uriParser;
        this.settings = settings;
        this.navigator = navigator;
        // The phone login controller is created from ContainerDependencyProvider2.INSTANCE on the
        // first getValue(), with synchronized lazy initialization.
        this.phoneLoginController = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ContainerDependencyProvider2.INSTANCE);
    }

    public final void handleLoginRedirect(Context context, Uri uri) {
        context.getClass();
        uri.getClass();
        String queryParameter = uri.getQueryParameter("state");
        // A missing state or nonce stops the method before anything is stored; the message is
        // passed to tn.e_2.o.
        if (queryParameter == null) {
            tn.e_2.o("state не задан, формируйте URI через метод SID.Login.createLoginUri()");
            return;
        }
        String queryParameter2 = uri.getQueryParameter("nonce");
        if (queryParameter2 == null) {
            tn.e_2.o("nonce не задан, формируйте URI через метод SID.Login.createLoginUri()");
            return;
        }
        ((AuthEventHolder) this.stateStore).setTokens(queryParameter, queryParameter2);
        TypeAuthModel typeAuthModel;
        // APP_2_APP is recorded when AuthIntentLauncher.openAuthUri accepts the URI. Otherwise
        // APP_2_WEB is recorded after the OIDC chain runs, whatever the chain returned.
        if (AuthIntentLauncher.openAuthUri(uri)) {
            typeAuthModel = TypeAuthModel.APP_2_APP;
        } else {
            startOidcLogin(context, ((AuthUriBuilder) this.uriParser).buildAuthUrl(uri));
            typeAuthModel = TypeAuthModel.APP_2_WEB;
        }
        ((AuthEventHolder) this.stateStore).setAuthModel(typeAuthModel);
        LoggerKt.logError("SIDLogin", "SID start login with uri: " + this, null, 12);
        // Logout and the button report run after the auth model is stored, in both branches.
        SID.Login.INSTANCE.logout();
        this.navigator.reportButton(typeAuthModel);
    }

    public final boolean startOidcLogin(Context ctx, Uri uri) {
        LoggerKt.logError("SIDLogin", "SID start OIDC with uri: " + uri, null, 12);
        // The first choice needs isWebViewUnavailable() true, webAuthEnabled set in the current
        // config and an allowed host; all three must hold.
        if (WebViewUtilsKt.isWebViewUnavailable() && this.settings.getState().config.webAuthEnabled) {
            if (UrlHostChecker.isAllowedHost(uri)) {
                LoggerKt.logLazy("LOGIN_CONTEXT", new WebViewUriLogger(uri));
                int launchCode = SIDWebAuthActivity.launchCode;
                Intent webAuthIntent = WebAuthIntents.createWebAuthIntent(ctx, uri);
                ctx.startActivity(webAuthIntent);
                return true;
            }
        }
        // A custom tab that opens also calls LoginFlowFinisher.finish before returning true.
        if (BrowserLauncher.tryOpenCustomTab(ctx, uri)) {
            LoggerKt.logLazy("LOGIN_CONTEXT", new UriLogMessage2(uri));
            LoginFlowFinisher.finish();
            return true;
        }
        // Opens the same activity as the first branch, but without the webAuthEnabled check, and
        // only after the custom tab failed.
        if (WebViewUtilsKt.isWebViewUnavailable() && UrlHostChecker.isAllowedHost(uri)) {
            LoggerKt.logLazy("LOGIN_CONTEXT", new WebViewFallbackLogger(uri));
            int launchCode = SIDWebAuthActivity.launchCode;
            Intent webAuthIntent = WebAuthIntents.createWebAuthIntent(ctx, uri);
            ctx.startActivity(webAuthIntent);
            return true;
        }
        if (BrowserLauncher.tryOpenBrowser(ctx, uri)) {
            LoggerKt.logLazy("LOGIN_CONTEXT", new BrowserLaunchLogger(uri));
            return true;
        }
        // No launcher succeeded. The localized toast text goes through StringCodec.safeDecode and
        // is shown with duration 0 (Toast.LENGTH_SHORT), and false is returned.
        LoggerKt.logLazy("LOGIN_CONTEXT", new UriNotFoundMessage(uri));
        String string = ctx.getString(R.string.sid_browser_not_found_toast);
        string.getClass();
        Toast.makeText(ctx, StringCodec.safeDecode(string), 0).show();
        return false;
    }

    /**
     * Phone variant: returns false on a missing parameter, always records APP_2_WEB before
     * launching, and returns whether startOidcLogin opened anything.
     */
    public final boolean handlePhoneLogin(Context context, Uri uri) {
        context.getClass();
        uri.getClass();
        String queryParameter = uri.getQueryParameter("state");
        if (queryParameter == null) {
            tn.e_2.o("state не задан, формируйте URI через метод SID.Login.createLoginUri()");
            return false;
        }
        String queryParameter2 = uri.getQueryParameter("nonce");
        if (queryParameter2 == null) {
            tn.e_2.o("nonce не задан, формируйте URI через метод SID.Login.createLoginUri()");
            return false;
        }
        ((AuthEventHolder) this.stateStore).setTokens(queryParameter, queryParameter2);
        ((AuthEventHolder) this.stateStore).setAuthModel(TypeAuthModel.APP_2_WEB);
        boolean started = startOidcLogin(context, ((AuthUriBuilder) this.uriParser).buildAuthUrl(uri));
        // The model is read back from the store after launch, and the stored value is what gets
        // reported.
        TypeAuthModel authModel = ((AuthEventHolder) this.stateStore).getAuthModel();
        LoggerKt.logError("SIDLogin", "SID start login with phone uri: " + this, null, 12);
        ((ConfigService2) this.phoneLoginController.getValue()).refresh();
        this.navigator.reportButton(authModel);
        return started;
    }
}
