/*
 * Lazily builds a log message by passing the uri and a prefix to CommonUtils.appendUri.
 */
package org.koin.generated.DefaultKy

import android.net.Uri
import util.CommonUtils

class UriLogMessage2(
    private val uri: @ParameterName(name = "uri")
    Uri
) : Function0<String> {
    override fun invoke(): String {
        return CommonUtils.appendUri(
            uri,
            "LaunchCustomTabs - uri - "
        )
    }
}
