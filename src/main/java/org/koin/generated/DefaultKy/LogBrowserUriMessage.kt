package org.koin.generated.DefaultKy

import android.net.Uri

class LogBrowserUriMessage(
    private val uri: Uri
) : () -> String {
    /**
     * The message text is built only when this supplier is invoked.
     */
    override fun invoke(): String {
        return gs.f_2.m(uri, "LaunchBrowser - uri - ")
    }
}
