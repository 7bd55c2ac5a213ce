/*
 * A horizontal icon-and-text row that shows a reminder's intake state and hides itself while that
 * state is active. Callers pass a ReminderStatus to setup. The state object supplies the icon,
 * colour and text resources, and a delayed state also gets its time written into the text.
 */
package ru.zenvenix.ui.main.medical_reminder.view

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.selnerex.model.ReminderStateActive
import app.selnerex.model.ReminderStateDelay
import reminderstate.ReminderStatus
import ru.zenvenix.databinding.SelneRexStatusViewBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal class SelneRexSchedulerStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    private val binding: SelneRexStatusViewBinding

    init {
        orientation = HORIZONTAL
        binding = SelneRexStatusViewBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)
    }

    fun setup(status: ReminderStatus) {
        // An active reminder needs no banner, so the view is GONE and takes no layout space. Any
        // other state makes the view visible again, so the same view can be rebound.
        when (val intakeStatus = status.intakeStatus) {
            is ReminderStateActive -> visibility = GONE
            else -> {
                visibility = VISIBLE
                val iconView = binding.ivIcon
                val titleView = binding.tvTitle
                iconView.setImageResource(intakeStatus.iconRes)
                // SRC_IN keeps the icon's shape but paints it entirely in the state colour, the
                // same colour the title gets.
                iconView.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, intakeStatus.colorRes), PorterDuff.Mode.SRC_IN)
                val text = when(intakeStatus) {
                    is ReminderStateDelay -> {
                        val calendar = Calendar.getInstance()
                        // The time is read in the device's default time zone. For example, 9:05
                        // local time gives hour 9 and minute 5, which are padded to 09:05 and
                        // followed by a space and the day.month.year date.
                        calendar.timeInMillis = status.timeMillis
                        val hoursAndMinutes = calendar[Calendar.HOUR_OF_DAY] to calendar[Calendar.MINUTE]
                        val date = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(calendar.time)
                        context.getString(intakeStatus.textResId, String.format("%02d:%02d %s", hoursAndMinutes.first, hoursAndMinutes.second, date))
                    }
                    else -> {
                        // Non-delay states show fixed text with no time in it.
                        context.getString(intakeStatus.textRes)
                    }
                }
                titleView.text = text
                titleView.setTextColor(ContextCompat.getColor(context, intakeStatus.colorRes))
            }
        }
    }
}
