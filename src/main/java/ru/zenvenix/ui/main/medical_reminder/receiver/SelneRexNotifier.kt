package ru.zenvenix.ui.main.medical_reminder.receiver

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import app.selnerex.ReminderDomainModel
import ru.zenvenix.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Posts the notification of one dose: the medicine's name as title and the dose time as text.
 * One notification per reminder id, so a later dose replaces the earlier one.
 */
class SelneRexNotifier {

    fun notify(context: Context, reminder: ReminderDomainModel, timeMs: Long) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.medical_reminder_notification_channel), NotificationManager.IMPORTANCE_HIGH)
            )
        }
        val time = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(timeMs))
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_intake_status_taken)
            .setContentTitle(reminder.productName)
            .setContentText(context.getString(R.string.medical_reminder_notification_text, time))
            .setAutoCancel(true)
            .build()
        manager.notify(reminder.id.toInt(), notification)
    }

    companion object {
        const val CHANNEL_ID = "medical_reminder"
    }
}
