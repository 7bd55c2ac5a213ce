/*
 * Produces a not-found message by passing the uri and a fixed prefix to CommonUtils.appendUri.
 */
package org.koin.generated.DefaultKy

import android.net.Uri
import util.CommonUtils

class UriNotFoundMessage2(@JvmField val uri: Uri) : () -> String {
    override operator fun invoke(): String {
        return CommonUtils.appendUri(uri, "AnyWayNotFound - uri - ")
    }
}
