/*
 * Builds a log message on demand by appending the URI's string form to a fixed prefix.
 */
package org.koin.generated.DefaultKy

import android.net.Uri

class UriLogMessage(private val uri: Uri) : () -> String {
    override fun invoke(): String {
        val sb = StringBuilder()
        sb.append("SidWebView - uri - ")
        sb.append(uri)
        return sb.toString()
    }
}
