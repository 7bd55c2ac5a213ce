package sid.sdk.ui.screens.view.webview

import android.os.Bundle
import android.webkit.WebView
import androidx.activity.ComponentActivity

/**
 * The SDK's web sign-in screen. WebAuthIntents starts it with the sign-in page's address as a
 * string extra under the key "SIDWebAuthActivity"; it shows that page.
 */
class SIDWebAuthActivity : ComponentActivity() {
    val url: String
        get() = intent.getStringExtra("SIDWebAuthActivity").orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(WebView(this).apply { loadUrl(this@SIDWebAuthActivity.url) })
    }
}
