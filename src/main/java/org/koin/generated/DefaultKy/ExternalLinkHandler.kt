package org.koin.generated.DefaultKy

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView

internal class ExternalLinkHandler(
    val onOpened: (Uri) -> Unit,
    val webView: WebView,
) : (Uri) -> Unit{
    override fun invoke(uri: Uri) {
        try {
            // NEW_TASK lets startActivity work when the view's context is not an Activity.
            webView.context.startActivity(
                Intent(
        Intent.ACTION_VIEW,
        uri,
        ).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        )
        } catch (_: Throwable) {}
        // Runs even when no app could open the link, because start failures are swallowed.
        onOpened(uri)
    }

    companion object {
        /**
         * True when an app other than a browser (only [packageName] when given) opens [uri]: any app
         * for a non-web scheme, a non-browser app (an app link) for an http(s) one.
         */
        @JvmStatic
        fun isHandledByExternalApp(context: Context, uri: Uri, packageName: String? = null): Boolean {
            val pm = context.packageManager
            val handlers = pm.queryIntentActivities(Intent(Intent.ACTION_VIEW, uri).setPackage(packageName), 0)
                .map { it.activityInfo.packageName }
            val scheme = uri.scheme?.lowercase()
            if (scheme != "http" && scheme != "https") return handlers.isNotEmpty()
            val browsers = pm.queryIntentActivities(Intent(Intent.ACTION_VIEW, Uri.parse("http://")), 0)
                .map { it.activityInfo.packageName }.toSet()
            return handlers.any { it !in browsers }
        }

        /**
         * Opens [uri] in the app that handles it (only in [packageName] when given) if that app is
         * not a browser; returns whether it was opened.
         */
        @JvmStatic
        fun tryOpenExternally(context: Context, uri: Uri, packageName: String?): Boolean {
            if (!isHandledByExternalApp(context, uri, packageName)) return false
            return try {
                context.startActivity(Intent(Intent.ACTION_VIEW, uri).apply {
                    if (packageName != null) setPackage(packageName)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
                true
            } catch (_: Throwable) {
                false
            }
        }
    }
}
