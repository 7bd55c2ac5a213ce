/*
 * Adapts a Uri callback to UpdateStateLambda by passing it the Uri's string form.
 */
package org.koin.generated.DefaultKy

import android.net.Uri

internal class UriStringHandler(
    callback: UpdateStateLambda,
) : (Uri) -> Unit{
    val callback: (String) -> Unit = callback

    override fun invoke(p1: Uri) {
        callback(p1.toString())
    }
}
