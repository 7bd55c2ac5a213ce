package org.koin.generated.DefaultKy

import android.net.Uri
import util.CommonUtils

/**
 * Builds the log text lazily, only when the message is requested.
 */
class UriLogLambda(private val uri: Uri?) : Function0<String> {
    override fun invoke() = CommonUtils.appendUri(uri, "LoginApp2App - uri - ")
}
