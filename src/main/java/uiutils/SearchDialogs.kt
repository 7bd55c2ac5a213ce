package uiutils

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.quarovex.valueobject.ItemsSort
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

// The search results screen's dialogs and its feedback's types.

/** What a search feedback is about, by the code the feedback form sends. */
enum class FeedbackType {
    NOTHING_FOUND;

    companion object {
        fun from(code: Int): FeedbackType = entries.getOrElse(code) { NOTHING_FOUND }
    }
}

/** Shows [message] with an OK button; emits once when the dialog is closed. */
fun Context.messageDialog(message: String): Flow<Unit> = callbackFlow {
    val dialog = AlertDialog.Builder(this@messageDialog)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .setOnDismissListener { trySend(Unit) }
        .show()
    awaitClose { dialog.setOnDismissListener(null) }
}

/** Shows the [sorts] to choose one (the checked one marked); emits the chosen sort, checked now. */
fun Context.sortDialog(sorts: List<ItemsSort>): Flow<ItemsSort> = callbackFlow {
    val dialog = AlertDialog.Builder(this@sortDialog)
        .setSingleChoiceItems(sorts.map { it.name }.toTypedArray(), sorts.indexOfFirst { it.isChecked }) { dialog, which ->
            sorts.forEachIndexed { index, sort -> sort.isChecked = index == which }
            trySend(sorts[which])
            dialog.dismiss()
        }
        .show()
    awaitClose { dialog.dismiss() }
}
