package ru.zenvenix.ui.main.medical_reminder.receiver

import android.content.Context
import android.content.Intent
import app.reminder.data.ReminderDataSource
import app.selnerex.ReminderEntityMapping
import kotlinx.coroutines.withContext
import reminder.ReminderScheduler

/**
 * Work of one reminder alarm (the broadcast that ReminderScheduler set): shows the notification
 * for the reminder's dose and, for a reminder with more doses, sets the alarm for the next one.
 * A reminder deleted since the alarm was set is skipped.
 */
class SelneRexHandler(
    private val dataSource: ReminderDataSource,
    private val scheduler: ReminderScheduler,
) {
    suspend fun handle(context: Context, intent: Intent, notifier: SelneRexNotifier) {
        if (intent.action != "medical.reminder.action") return
        val id = intent.getLongExtra("medical.reminder.id.extra", -1L)
        val time = intent.getLongExtra("remind.time.slot.extra", System.currentTimeMillis())
        val entity = withContext(dataSource.dispatcher) { dataSource.dao.getById(id) } ?: return
        notifier.notify(context, ReminderEntityMapping.toDomain(entity), time)
        if (intent.getBooleanExtra("remind.periodical.extra", false)) {
            scheduler.scheduleAt(id)
        }
    }
}
