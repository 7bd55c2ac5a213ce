/*
 * On each call, builds a string from the uri and a fixed label through CommonUtils.appendUri.
 */
package org.koin.generated.DefaultKy

import android.net.Uri
import util.CommonUtils

class WebViewUriLogger(val uri: Uri) : () -> String {
    override operator fun invoke(): String {
        return CommonUtils.appendUri(uri, "SidWebView - uri - ")
    }
}
