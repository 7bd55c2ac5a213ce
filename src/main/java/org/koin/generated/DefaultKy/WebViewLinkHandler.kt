/*
 * Handles a string passed from web content in one of two modes, fixed by which constructor was
 * used. With a Context and WebView it opens the string as a link. With a WebViewModel it treats
 * the string as a jti, stores it when present and launches a flow emission. If a session exists,
 * it then starts either a token exchange or a partner SSO expiry check.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.widget.Toast
import kotlinx.coroutines.launch
import sid.sdk.auth.R
import sid.sdk.init.SID

class WebViewLinkHandler private constructor(
    private val host: WebViewModel?,
    private val context: Context?,
    private val webView: WebView?
) : (String?) -> Unit {

    constructor(host: WebViewModel) : this(host, null, null)

    internal constructor(context: Context, webView: WebView) : this(null, context, webView)

    override fun invoke(jti: String?) {
        // Built with a WebView, the argument is a link that the WebView opens.
        if (webView != null) {
            // The private constructor pairing guarantees context is set whenever webView is; a
            // null link throws here.
            openLink(context!!, webView, jti!!)
            return
        }
        val host = host!!
        // Null and empty are both treated as a failed login.
        val isFailure = jti.isNullOrEmpty()
        if (!isFailure) {
            SID.Settings.setMainSettings(jti = jti)
            SID.ELK.updateWidgets()
        }

        val scheduler = host.config
        val prefs = host.dispatcher
        val session = prefs.sessionFlow.value
        prefs.scheduler.scopeProvider.launch(block = SharedFlowEmitter(prefs))

        if (session != null) {
            val outcome = if (isFailure) LoginOutcome.LOGIN_FAILURE else LoginOutcome.DEFAULT
            val callback = ResultCallbackLambda(scheduler, outcome)

            // tryStart is called even on failure because it is evaluated first; a failure then
            // always takes the token exchange branch.
            if (scheduler.tryStart() || outcome == LoginOutcome.LOGIN_FAILURE) {
                val linkHandler = scheduler.settings
                linkHandler.scheduler.scopeProvider.launch(
                    block = TokenExchangeLambda(true, linkHandler, session, callback)
                )
            } else {
                Log.d("APP_TOKEN", "goToPartnerSSO")
                val partnerSso = scheduler.partnerSso
                partnerSso.scheduler.scopeProvider.launch(
                    block = ExpiryCheckCoroutine(partnerSso, JobResetHandler(scheduler, session, callback))
                )
            }
        }
    }

    private fun openLink(context: Context, webView: WebView, link: String) {
        // The suffix check is case-sensitive, so a link ending in .PDF loads in the WebView.
        if (link.endsWith(".pdf")) {
            // PDF links are handed to an external viewer instead of the WebView
            val uri = Uri.parse(link)
            runCatching {
                context.startActivity(Intent(Intent.ACTION_VIEW).also { it.data = uri })
            }.onFailure {
                Toast.makeText(context, context.getString(R.string.browser_not_found), Toast.LENGTH_LONG).show()
            }
        } else {
            webView.loadUrl(link)
        }
    }
}
