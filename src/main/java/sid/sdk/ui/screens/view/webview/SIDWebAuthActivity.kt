package sid.sdk.ui.screens.view.webview

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import org.koin.generated.DefaultKy.AuthEventHolder
import org.koin.generated.DefaultKy.ClickTrackingLambda
import org.koin.generated.DefaultKy.ConfigSource
import org.koin.generated.DefaultKy.GeneralRamStorage
import org.koin.generated.DefaultKy.ShowWebAuthAction
import org.koin.generated.DefaultKy.WebAuthLoginAction
import org.koin.generated.DefaultKy.WebAuthRejectAction
import org.koin.generated.DefaultKy.WebAuthResultHandler
import org.koin.generated.DefaultKy.inject
import org.koin.generated.DefaultKy.logDebug
import sid.sdk.init.SID

/**
 * The SDK's web sign-in screen. WebAuthIntents starts it with the sign-in page's address as a
 * string extra under the key "SIDWebAuthActivity"; it shows that page. The page's redirect back to
 * the app (the page's redirect_uri) goes to WebAuthResultHandler, and a successful one on to the app,
 * whose Sber ID sign-in reads it; leaving the page is the SDK's reject (WebAuthRejectAction). Where
 * no WebView can be made, WebAuthLoginAction goes on in a custom tab; a page that fails to load shows
 * the SDK's native error (ShowWebAuthAction), and leaving it is its click (ClickTrackingLambda).
 */
class SIDWebAuthActivity : ComponentActivity() {
    val url: String
        get() = intent.getStringExtra("SIDWebAuthActivity").orEmpty()

    val reporter: Reporter by lazy { Reporter(inject<GeneralRamStorage>().value) }

    val authEventHolder: Lazy<AuthEventHolder> = inject()

    private var errorShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = runCatching { WebView(this) }.getOrElse {
            WebAuthLoginAction(this).invoke()
            return
        }
        val redirectUri = Uri.parse(url).getQueryParameter("redirect_uri")
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val uri = request.url
                if (redirectUri.isNullOrEmpty() || !uri.toString().startsWith(redirectUri)) return false
                if (SID.Login.isSuccessResultWebView(uri)) {
                    startActivity(Intent(Intent.ACTION_VIEW, uri).setPackage(packageName))
                }
                WebAuthResultHandler(this@SIDWebAuthActivity).invoke(uri)
                return true
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                if (request.isForMainFrame && !errorShown) {
                    errorShown = true
                    ShowWebAuthAction(this@SIDWebAuthActivity).invoke()
                }
            }
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (errorShown) ClickTrackingLambda(this@SIDWebAuthActivity).invoke()
                WebAuthRejectAction(this@SIDWebAuthActivity).invoke()
            }
        })
        setContentView(webView.apply { loadUrl(this@SIDWebAuthActivity.url) })
    }

    /**
     * What the screen's handlers report through: [session] is the SDK's settings (the StandStorage
     * that DependencyRegistrar registers) and [sender] takes the screen's events. The SDK's delivery
     * of events (EventTracker over SdkController) is out of the build (it needs the SDK's string
     * decoder), so they go to the SDK's log.
     */
    class Reporter(val session: GeneralRamStorage) {
        val sender = Sender()

        class Sender {
            fun send(event: ConfigSource) = logDebug("Events", "${event.token} ${event.clientId}")
        }
    }
}
