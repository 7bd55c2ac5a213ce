package utils

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.quarovex.gorzdrav.R
import java.util.Calendar
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The reminder form's pickers and questions; each flow emits the answer, then ends. */
object DialogUtils {

    /** A date from [startSeconds] (today when 0), as "dd.MM.yyyy". */
    fun pickDate(context: Context, startSeconds: Long): Flow<String> = callbackFlow {
        val calendar = Calendar.getInstance()
        if (startSeconds != 0L) calendar.timeInMillis = startSeconds * 1000
        val dialog = DatePickerDialog(context, { _, year, month, day ->
            calendar.set(year, month, day)
            trySend(DateFormats.format(calendar.time, "dd.MM.yyyy"))
            close()
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        dialog.setOnCancelListener { close() }
        dialog.show()
        awaitClose { dialog.dismiss() }
    }

    /** A time from [current] ("HH:mm", 08:00 when it is not one), as "HH:mm". */
    fun pickTime(context: Context, current: String): Flow<String> = callbackFlow {
        val parts = current.split(':').mapNotNull { it.toIntOrNull() }
        val dialog = TimePickerDialog(context, { _, hour, minute ->
            trySend(String.format("%02d:%02d", hour, minute))
            close()
        }, parts.getOrElse(0) { 8 }, parts.getOrElse(1) { 0 }, true)
        dialog.setOnCancelListener { close() }
        dialog.show()
        awaitClose { dialog.dismiss() }
    }

    /** A duration in days, from 1 to 90. */
    fun pickDuration(context: Context): Flow<Int> =
        pickNumber(context, (1..90).map { context.resources.getQuantityString(R.plurals.reminder_duration, it, it) })

    /** The intakes a day, from 1 to 6. */
    fun pickFrequency(context: Context): Flow<Int> =
        pickNumber(context, (1..6).map { context.resources.getQuantityString(R.plurals.reminder_frequency, it, it) })

    private fun pickNumber(context: Context, labels: List<String>): Flow<Int> = callbackFlow {
        val dialog = AlertDialog.Builder(context)
            .setItems(labels.toTypedArray()) { _, which -> trySend(which + 1); close() }
            .setOnCancelListener { close() }
            .show()
        awaitClose { dialog.dismiss() }
    }

    /** Yes (true) or no (false) to [message]. */
    fun confirm(context: Context, message: String, cancelable: Boolean): Flow<Boolean> = callbackFlow {
        val dialog = AlertDialog.Builder(context)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(R.string.button_yes) { _, _ -> trySend(true); close() }
            .setNegativeButton(R.string.button_no) { _, _ -> trySend(false); close() }
            .setOnCancelListener { trySend(false); close() }
            .show()
        awaitClose { dialog.dismiss() }
    }
}
