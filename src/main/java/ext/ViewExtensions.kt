package ext

import analytics.AppLogger
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow

/** The view's clicks, one Unit each, while collected. */
fun View.onClick(): Flow<Unit> = callbackFlow {
    setOnClickListener { trySend(Unit) }
    awaitClose { setOnClickListener(null) }
}

/** Shows a short toast when collected, then emits once so the caller can go on. */
fun Context.toast(message: String): Flow<Unit> = flow {
    Toast.makeText(this@toast, message, Toast.LENGTH_SHORT).show()
    emit(Unit)
}

/** Shows the error's message in a snackbar over the screen of [context], and logs it under [source]. */
fun Throwable.showErrorSnackbar(context: Context, source: String) {
    AppLogger.log("showErrorSnackbar", source, toString())
    var current = context
    while (current !is Activity && current is ContextWrapper) current = current.baseContext
    val root = (current as? Activity)?.findViewById<View>(android.R.id.content) ?: return
    Snackbar.make(root, localizedMessage ?: toString(), Snackbar.LENGTH_LONG).show()
}
