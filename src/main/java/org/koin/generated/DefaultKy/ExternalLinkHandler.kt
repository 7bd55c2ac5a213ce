package org.koin.generated.DefaultKy

import android.content.Intent
import android.net.Uri
import android.webkit.WebView

internal class ExternalLinkHandler(
    val onOpened: (Uri) -> Unit,
    val webView: WebView,
) : (Uri) -> Unit{
    override fun invoke(p1: Uri) {
        try {
            // NEW_TASK lets startActivity work when the view's context is not an Activity.
            webView.context.startActivity(
                Intent(
        Intent.ACTION_VIEW,
        p1,
        ).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        )
        } catch (_: Throwable) {}
        // Runs even when no app could open the link, because start failures are swallowed.
        onOpened(p1)
    }
}
