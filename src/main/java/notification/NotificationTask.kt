package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import com.fensanix.sdk.R
import notifications.MessageNotifier

/**
 * PushDispatcher's task (kind 0) for a push that arrives before the chat's notification channel exists: it creates
 * the "jivo_sdk_message" channel, then shows the push through [action].
 */
class NotificationTask(
    private val handler: MessageNotifier,
    private val action: () -> Any?,
    private val kind: Int
) : Runnable {

    override fun run() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val context = handler.contextProvider.context
            val channel = NotificationChannel(
                "jivo_sdk_message",
                context.getString(R.string.notification_channel_message_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.description = context.getString(R.string.notification_channel_message_description)
            handler.notificationManager.value.createNotificationChannel(channel)
        }
        action()
    }
}
