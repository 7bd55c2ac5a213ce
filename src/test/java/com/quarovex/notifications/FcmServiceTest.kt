package com.quarovex.notifications

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.quarovex.GorzdravApplication
import com.quarovex.ui.splash.SplashActivity
import mm.AppComponent
import mm.inject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = GorzdravApplication::class)
class FcmServiceTest {

    @Test
    fun tokenGoesToGalvenorAndDataBecomesANotificationOpeningTheSplash() {
        val app = RuntimeEnvironment.getApplication() as GorzdravApplication
        val service = Robolectric.buildService(FcmService::class.java).get()
        AppComponent(app).inject(service)

        service.onNewToken("fcm-token")
        val prefs = app.getSharedPreferences("galvenor_preferences", Context.MODE_PRIVATE)
        assertTrue(prefs.all.values.contains("fcm-token"))

        service.onMessageReceived(RemoteMessage(mapOf("title" to "Заказ собран", "body" to "Можно забрать", "type" to "orders", "id" to "5")))
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        assertEquals("orders", intent.getStringExtra("type"))
        assertEquals("5", intent.getStringExtra("id"))
        assertTrue(intent.getBooleanExtra("open_from_notification", false))
    }
}
