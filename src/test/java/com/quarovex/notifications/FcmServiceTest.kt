package com.quarovex.notifications

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.quarovex.ui.splash.SplashActivity
import com.quarovex.ui.splash.TestGzApplication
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
import org.robolectric.annotation.GraphicsMode
import ru.elletra.push.sdk.model.WingsPushSDK

/**
 * Galvenor is a process-wide object that keeps tokens sent before its init; GalvenorTest expects it
 * untouched, so this test runs in a sandbox of its own (native graphics, as GorzdravStart).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestGzApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FcmServiceTest {

    @Test
    fun tokensGoToGalvenorPerProviderAndDataBecomesANotificationOpeningTheSplash() {
        val app = RuntimeEnvironment.getApplication() as TestGzApplication
        val fcm = Robolectric.buildService(FcmService::class.java).get()
        val hms = Robolectric.buildService(HmsService::class.java).get()
        val wingsPushSDK = WingsPushSDK(app)
        app.component.inject(fcm, wingsPushSDK)
        app.component.inject(hms, wingsPushSDK)

        fcm.onNewToken("fcm-token")
        hms.onNewToken("hms-token")
        val prefs = app.getSharedPreferences("galvenor_preferences", Context.MODE_PRIVATE)
        assertEquals("fcm-token", prefs.getString("push_token_FCM", null))
        assertEquals("hms-token", prefs.getString("push_token_HCM", null))

        fcm.onMessageReceived(RemoteMessage(mapOf("title" to "Заказ собран", "body" to "Можно забрать", "type" to "orders", "id" to "5")))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val intent = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        assertEquals("orders", intent.getStringExtra("type"))
        assertEquals("5", intent.getStringExtra("id"))
        assertTrue(intent.getBooleanExtra("open_from_notification", false))

        hms.onMessageReceived(com.huawei.hms.push.RemoteMessage("m1", mapOf("body" to "Скидка на витамины")))
        assertEquals(2, notifications.allNotifications.size)
    }
}
