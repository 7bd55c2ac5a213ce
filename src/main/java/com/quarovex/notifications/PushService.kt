package com.quarovex.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import cloud.galvenor.mobile_sdk.Galvenor
import cloud.galvenor.mobile_sdk.pushes.GalvenorPushService
import com.quarovex.gorzdrav.R
import com.quarovex.repository.ClientRepository
import com.quarovex.ui.splash.SplashActivity

/**
 * What program B's FCM and HMS messaging services share: a new token goes to Galvenor under the
 * provider it came from, and a message's data is shown as a notification that opens the splash
 * screen with the data as extras (the splash reads "type", "id" and "msg_id").
 */
interface PushService {

    var clientRepository: ClientRepository
    val context: Context
    val type: PushType

    enum class PushType { FCM, HMS }

    fun registerToken(token: String, pushService: GalvenorPushService) {
        Galvenor.updatePushToken(context, token, pushService)
    }

    /** Data without a title or a body shows nothing. */
    fun handleData(data: Map<String, String>) {
        val title = data["title"]
        val body = data["body"] ?: data["message"]
        if (title == null && body == null) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val id = (data["msg_id"] ?: data.toString()).hashCode()
        val intent = Intent(context, SplashActivity::class.java).apply {
            data.forEach { (key, value) -> putExtra(key, value) }
            putExtra("open_from_notification", true)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_push_notification)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setContentIntent(
                PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            )
            .build()
        NotificationManagerCompat.from(context).notify(id, notification)
    }

    companion object {
        const val CHANNEL_ID = "push"
    }
}
