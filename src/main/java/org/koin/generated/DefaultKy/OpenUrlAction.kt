/*
 * Callable that opens a URL string with an ACTION_VIEW intent and silently ignores any failure to
 * start an activity.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import android.content.Intent
import android.net.Uri

internal class OpenUrlAction(
    private val context: Context) : (String) -> Unit {
    override fun invoke(url: String) {
        val uri = Uri.parse(url)
        runCatching {
            context.startActivity(Intent(Intent.ACTION_VIEW).apply { data = uri })
        }
    }
}
