/*
 * Runs a login round trip. startLogin or startTelephoneLogin saves the request's state and nonce,
 * picks an auth type, and either opens the auth app or sends a rebuilt uri to launchBrowser.
 * handleResult checks the returned uri against the saved state. On success it stores tokens and a
 * timestamp, otherwise it fills the error fields, and in both cases it clears state and nonce. A
 * start call must come before handleResult, because with no saved state the result fails.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import android.net.Uri
import android.widget.Toast
import java.util.Calendar
import sid.sdk.auth.R
import sid.sdk.auth.model.SIDResultModel
import sid.sdk.global.models.StandName
import sid.sdk.global.models.TypeAuthModel
import sid.sdk.init.SID

/**
 * Handler for manage user authorization
 * @param standName Dimension on which the current authorization takes place
 */
internal class AuthManager(val standName: StandName) {
    /**
     * State parameter of the current login request
     */
    private var state: String? = null
    /**
     * Nonce of the current request; copied into a successful result and cleared after each
     * handleResult.
     */
    private var nonce: String? = null
    /**
     * Set by the start methods, APP_2_APP only when the auth app opened; passed along with any
     * saved app token and to the button report.
     */
    var authType: TypeAuthModel? = null

    private val serviceResolver = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceResolver)

    private val dependencyResolver = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyResolverA)

    private val dependencyLookup = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyLookup2)

    private val resolveService = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ResolveService)

    private val dependencyProvider = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ResolveDependencyProvider)

    init {
        logDebug("SIDLoginManager", "SIDLoginManager - Создан, standName - $standName")
    }

    /**
     * Build url for login
     */
    fun buildAuthUri(uri: Uri): Uri {
        val baseUri = Uri.parse((resolverSingleton.value as JobHolder).config().authUrl).buildUpon().build()
        return uri.buildUpon()
            .scheme(baseUri.scheme)
            .encodedAuthority(baseUri.authority)
            .encodedPath(baseUri.path)
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("auth_type", TypeAuthModel.APP_2_WEB.type)
            .appendQueryParameter("authApp", "626d39755a513d3d")
            .appendQueryParameter(
                "channel",
                ((dependencyProvider.value as DependencyB2) as StandStorage).clickStreamStandsId
            )
            .appendQueryParameter(
                "personalization",
                ((dependencyProvider.value as DependencyB2) as StandStorage).initialized.toString()
            )
            .build()
    }

    /**
     * Method for launch any kind of browser in order of preference from the most recommended to the least
     * @param context context for launch
     * @param uri login url
     * @return true if any browsers were launched.
     */
    fun launchBrowser(context: Context, uri: Uri): Boolean {
        logError("SIDLoginManager", "SID start OIDC with uri: $uri")
        return when {
            // Branches are tried in order and the first that holds wins: web auth screen with the
            // feature enabled, custom tabs, web auth screen without the feature check, then any
            // browser.
            isWebViewUnavailable() && (serviceResolver.value as JobHolder).features().isWebAuthEnabled() && UrlHostChecker.isAllowedHost(
                uri
            ) -> {
                logLazy("LOGIN_CONTEXT", WebViewUriLogMessage(uri))
                context.startActivity(
                    WebAuthIntents.createWebAuthIntent(
                        context,
                        uri
                    )
                )
                true
            }

            BrowserLauncher.openCustomTabs(context, uri) -> {
                logLazy("LOGIN_CONTEXT", CustomTabsUriLogMessage(uri))
                CustomTabsTracker.markOpened()
                true
            }

            // Reached only when custom tabs could not open, so the web auth screen is used
            // whenever the host is allowed, even with the feature off.
            isWebViewUnavailable() && UrlHostChecker.isAllowedHost(uri) -> {
                logLazy("LOGIN_CONTEXT", WebViewUriLog(uri))
                context.startActivity(
                    WebAuthIntents.createWebAuthIntent(
                        context,
                        uri
                    )
                )
                true
            }

            BrowserLauncher.openBrowser(context, uri) -> {
                logLazy("LOGIN_CONTEXT", LogBrowserUriMessage(uri))
                true
            }

            else -> {
                logLazy("LOGIN_CONTEXT", UriNotFoundMessage2(uri))
                Toast.makeText(
                    context,
                    context.getString(R.string.sid_browser_not_found_toast).safeDecode(),
                    Toast.LENGTH_SHORT
                )
                    .show()
                false
            }
        }
    }

    /**
     * Process the result of the login
     */
    fun handleResult(uri: Uri) = SIDResultModel().apply {
        // Success needs a code and a state equal to the one saved at login. The comparison is
        // case-sensitive, and a null saved state never matches.
        isSuccess = uri.getQueryParameter("code") != null && this@AuthManager.state != null &&
                this@AuthManager.state.equals(uri.getQueryParameter("state"), ignoreCase = false)

        if (isSuccess == true) {
            state = uri.getQueryParameter("state")
            nonce = this@AuthManager.nonce
            authCode = uri.getQueryParameter("code")
            (resolveService.value as ConfigService2).clearAppToken()
            AuthReporter.reportEmpty(reporter())
            // The old app token was cleared just above, so a result without app_token leaves none
            // stored; one with it is saved under the current authType.
            uri.getQueryParameter("app_token")?.let {
                (resolveService.value as ConfigService2).saveAppToken(it, authType)
            }
            (dependencyResolver.value as AuthInitializer).initialize()
            val calendar = Calendar.getInstance()
            (authEventStore() as AuthEventHolder).setTimestamp(calendar.timeInMillis)
        } else {
            // The error parameter wins unless it is absent or the literal "null", then
            // invalid_state, else internal_error. A second call with state=abc finds a null saved
            // state and gives invalid_state.
            errorDescription = when {
                (uri.getQueryParameter("error") ?: "null") != "null" -> uri.getQueryParameter("error")
                !this@AuthManager.state.equals(
                    uri.getQueryParameter("state"),
                    ignoreCase = false
                ) -> "invalid_state"

                else -> "internal_error"
            }
            errorCode = uri.getQueryParameter("error_code")
            // Code and description are joined by an underscore, for example E1 and access_denied
            // give E1_access_denied.
            reporter().reportResult(this.errorCode?.plus("_") + this.errorDescription)
        }
        // Runs on both paths, so each saved state serves one result only.
        this@AuthManager.state = null
        this@AuthManager.nonce = null
    }

    /**
     * Get reporter
     * @see AuthReporter
     */
    fun reporter() = dependencyLookup.value as AuthReporter

    /**
     * Start authentication with oidc uri: opens the auth app or else a browser
     * @param context Context for launch
     * @param uri oidc uri
     */
    fun startLogin(context: Context, uri: Uri) {
        // Must be saved before launching, since handleResult compares the returned state against
        // it.
        state = uri.getQueryParameter("state")
        nonce = uri.getQueryParameter("nonce")
        // The auth app is tried first; the browser with the rebuilt uri is the fallback.
        if (AuthIntentLauncher.openAuthUri(uri)) {
            authType = TypeAuthModel.APP_2_APP
        } else {
            authType = TypeAuthModel.APP_2_WEB
            launchBrowser(context, buildAuthUri(uri))
        }
        logError(
            "SIDLoginManager",
            "SID start login with uri: $this"
        )
        SID.Login.logout()
        reporter().reportButton(authType)
    }

    /**
     * Launch a browser with oidc uri for telephone authentication
     * @param context Context for launch
     * @param uri oidc uri
     */
    fun startTelephoneLogin(context: Context, uri: Uri) {
        // Same bookkeeping as startLogin, but always the web path, and the config service is told
        // a telephone login started.
        state = uri.getQueryParameter("state")
        nonce = uri.getQueryParameter("nonce")
        val authUri = buildAuthUri(uri)
        authType = TypeAuthModel.APP_2_WEB
        launchBrowser(context, authUri)
        logError("SIDLoginManager", "SID start login with telephone uri: $this")
        (resolveService.value as ConfigService2).onTelephoneLoginStarted()
        reporter().reportButton(authType)
    }

    /**
     * These holders are shared by every AuthManager instance; resolverSingleton supplies the
     * config read by buildAuthUri.
     */
    companion object {
        val defaultDependency = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ResolveDefaultDependency)

        val resolverSingleton = lazy(LazyThreadSafetyMode.SYNCHRONIZED, Auth2Config)

        val singletonAction = lazy(LazyThreadSafetyMode.SYNCHRONIZED, SingletonResolveAction)

        fun authEventStore(): Any? = defaultDependency.value
    }
}
