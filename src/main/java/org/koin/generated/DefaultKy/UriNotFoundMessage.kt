/*
 * Formats text embedding the captured uri, and builds it anew on every invocation.
 */
package org.koin.generated.DefaultKy

import android.net.Uri

class UriNotFoundMessage(
    val uri: Uri
) : Function0<String> {
    override operator fun invoke(): String {
        return "AnyWayNotFound - uri - $uri"
    }
}
