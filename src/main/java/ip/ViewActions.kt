package ip

import android.content.Context
import android.content.Intent
import android.view.View
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import reactivecircus.flowbinding.android.view.clicks

/** Offers [text] to the apps that can share plain text (nothing without a [context]). */
fun shareText(text: String, context: Context?) {
    context ?: return
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    context.startActivity(Intent.createChooser(send, null))
}

/** Taps on the view, a tap within [windowMillis] of the last one passed on dropped. */
fun View.throttledClicks(windowMillis: Long = 500L): Flow<Unit> {
    var last = 0L
    return clicks().filter {
        val now = System.currentTimeMillis()
        (now - last >= windowMillis).also { if (it) last = now }
    }
}

/** The countdown's length in milliseconds for a wait given in seconds. */
fun Long.toTick(): Long = this * 1000L
