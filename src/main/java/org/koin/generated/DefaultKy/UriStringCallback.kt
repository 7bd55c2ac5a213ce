/*
 * Adapts a String callback to take a Uri, and passes it the Uri's toString form.
 */
package org.koin.generated.DefaultKy

import android.net.Uri

internal class UriStringCallback(
    private val callback: (String) -> Unit
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        callback.invoke(uri.toString())
    }
}
