package utils

import android.content.Context
import androidx.annotation.ArrayRes
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Shows the [items] to pick one from while collected; emits the index picked. */
fun Context.showListDialog(@ArrayRes items: Int): Flow<Int> = callbackFlow {
    val dialog = AlertDialog.Builder(this@showListDialog)
        .setItems(items) { _, which -> trySend(which) }
        .show()
    awaitClose { dialog.dismiss() }
}

/** Shows [message] (under [title], if any) while collected; emits once when it is closed. */
fun Context.showMessageDialog(title: String?, message: String): Flow<Unit> = callbackFlow {
    val dialog = AlertDialog.Builder(this@showMessageDialog)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .setOnDismissListener { trySend(Unit) }
        .show()
    awaitClose { dialog.dismiss() }
}
