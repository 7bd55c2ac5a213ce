/*
 * Builds a log line from the URI and a LaunchBrowser prefix through CommonUtils.appendUri on each
 * call.
 */
package org.koin.generated.DefaultKy

import android.net.Uri
import util.CommonUtils

class LogBrowserUriMessage(
    private val uri: Uri
) : () -> String {
    override fun invoke(): String {
        return CommonUtils.appendUri(uri, "LaunchBrowser - uri - ")
    }
}
