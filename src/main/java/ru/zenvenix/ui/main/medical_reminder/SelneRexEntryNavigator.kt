package ru.zenvenix.ui.main.medical_reminder

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.reminder.data.ReminderDataSource
import app.selnerex.EntryArgs
import app.state4.UiUtils
import kotlinx.coroutines.withContext
import org.koin.core.component.get
import ru.zenvenix.R

/**
 * Opens the reminder section's start screen from its entry: the time table when reminders are stored (with the
 * section's reminderId/timeSlot, a reminder notification's intake), else the landing screen that creates the first.
 */
class SelneRexEntryNavigator(private val fragment: SelneRexEntryFragment) {

    suspend fun openStartScreen(args: EntryArgs) {
        val dataSource = fragment.get<ReminderDataSource>()
        val stored = withContext(dataSource.dispatcher) { dataSource.dao.queryReminders() }
        with(UiUtils) {
            if (stored.isEmpty()) {
                fragment.findNavController().navigateTo(R.id.action_nav_medical_reminder_entry_screen_to_medical_reminder_home_fragment)
            } else {
                fragment.findNavController().navigateTo(
                    R.id.action_nav_medical_reminder_entry_screen_to_medical_reminder_time_table_fragment,
                    bundleOf("reminderId" to args.reminderId, "timeSlot" to args.timeSlot),
                )
            }
        }
    }
}
