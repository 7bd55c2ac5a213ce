/*
 * Sets an AlarmManager alarm for a reminder's next taking time, which fires a broadcast to
 * SelneRexReceiver. scheduleAt loads an existing reminder from the DAO by id, while reschedule
 * first inserts the model and then schedules with the returned id. Both compute getNextTakingTime,
 * build the PendingIntent through createPendingIntent, and pick the alarm API from the SDK level
 * and the exact-alarm permission. DAO calls run on the data source's dispatcher inside
 * withContext, so both methods must be called from a coroutine.
 */
package reminder

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import logging.AppLogger
import app.selnerex.ReminderDomainModel
import app.selnerex.ReminderEntityMapping
import app.reminder.data.ReminderDataSource
import kotlinx.coroutines.withContext
import ru.zenvenix.ui.main.medical_reminder.receiver.SelneRexReceiver
import java.util.Calendar
import java.util.Date
import java.util.Objects

class ReminderScheduler(val context: Context, val scope: ReminderDataSource) {
    /**
     * Looked up once, when the scheduler is constructed.
     */
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    fun createPendingIntent(selneRexMedicineModel: ReminderDomainModel, timeToRemind: Long): PendingIntent {
        val intent = Intent(context, SelneRexReceiver::class.java).apply {
            action = "medical.reminder.action"
            putExtra("medical.reminder.id.extra", selneRexMedicineModel.id)
            // True when the reminder spans more than one taking period or has more than one
            // schedule entry.
            putExtra("remind.periodical.extra", selneRexMedicineModel.takingDuration > 1 || selneRexMedicineModel.scheduleList.size > 1)
            putExtra("remind.time.slot.extra", timeToRemind)
            // Extras do not count in Intent.filterEquals, but data does, so this URI keeps intents
            // for different ids or times distinct.
            data = Uri.parse("reminder://${selneRexMedicineModel.id}?time=$timeToRemind")
        }

        // The request code is the trigger time in seconds cut to Int, e.g. 1_700_000_000_000 ms
        // gives 1_700_000_000. FLAG_UPDATE_CURRENT replaces the extras of a matching PendingIntent
        // that already exists.
        return PendingIntent.getBroadcast(context, (timeToRemind / 1000).toInt(), intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            .also { Objects.toString(it); intent.toString() }
    }

    suspend fun scheduleAt(reminderId: Long) {
        // checkNotNull throws IllegalStateException when no row has this id, so nothing is
        // scheduled for an unknown reminder.
        val reminder = ReminderEntityMapping.toDomain(checkNotNull(withContext(scope.dispatcher) {
            scope.dao.getById(reminderId)
        }))

        logReminder(reminder)

        // A null next time means no alarm is set.
        reminder.getNextTakingTime()?.let { nextReminderTime ->
            val pendingIntent = createPendingIntent(reminder, nextReminderTime)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // From API 31, exact alarms need permission; without it, the inexact set lets the
                // system delay delivery.
                if (alarmManager.canScheduleExactAlarms()) {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, nextReminderTime, pendingIntent)
                } else {
                    alarmManager.set(AlarmManager.RTC_WAKEUP, nextReminderTime, pendingIntent)
                }

            } else {
                // Before API 31 the alarm fires at the exact time even in Doze.
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextReminderTime, pendingIntent)
            }
        }
    }

    suspend fun reschedule(reminder: ReminderDomainModel) {
        try {
            val entity = ReminderEntityMapping.toEntity(reminder)
            val reminderId = withContext(scope.dispatcher) {
                scope.dao.insert(entity)
            }
            logReminder(reminder)
            reminder.getNextTakingTime()?.let { nextReminderTime ->
                val pendingIntent = createPendingIntent(reminder.copy(id = reminderId), nextReminderTime)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (alarmManager.canScheduleExactAlarms()) {
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, nextReminderTime, pendingIntent)
                    } else {
                        alarmManager.set(AlarmManager.RTC_WAKEUP, nextReminderTime, pendingIntent)
                    }

                } else {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextReminderTime, pendingIntent)
                }
            }
        } catch (exception: Exception) {
            AppLogger.e("SelneRexManager: setReminder $exception ")
        }
    }

    companion object {
        @JvmStatic
        fun logReminder(reminder: ReminderDomainModel) {
            val calendar = Calendar.getInstance().apply {
                // The calendar holds the next taking time if there is one, otherwise the current
                // time.
                reminder.getNextTakingTime()?.let { time = Date(it) }
            }
            val date = Date(System.currentTimeMillis())
            val calendarDate = Calendar.getInstance()
            AppLogger.d("remind set in ${calendarDate.time} on ${calendar.time} with id:${reminder.id} and message: $reminder prpr")
        }
    }
}
