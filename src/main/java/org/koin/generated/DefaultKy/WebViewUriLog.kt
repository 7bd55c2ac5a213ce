/*
 * Lazily builds a log message containing the given URI's text.
 */
package org.koin.generated.DefaultKy

import android.net.Uri

class WebViewUriLog(
    val uri: Uri
) : () -> String {
    override fun invoke(): String {
        return "SidWebView - uri - $uri"
    }
}
