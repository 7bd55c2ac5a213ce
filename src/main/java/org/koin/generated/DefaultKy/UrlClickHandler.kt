/*
 * Handles a tapped link: unless handleInternally is set, it opens the URI in another activity
 * through an ACTION_VIEW intent, then hands the URI to callback.
 */
package org.koin.generated.DefaultKy

import android.content.Intent
import android.net.Uri
import android.webkit.WebView

class UrlClickHandler(
    val callback: (Uri) -> Unit,
    val handleInternally: Boolean,
    val webView: WebView
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        if (!handleInternally) {
            try {
                val context = webView.context
                val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                    // Starting an activity from a context that is not an Activity requires
                    // NEW_TASK.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            } catch (e: Throwable) {
                // failures to open the link externally are ignored
            }
        }
        // Runs in both modes, and also when startActivity threw.
        callback(uri)
    }
}
