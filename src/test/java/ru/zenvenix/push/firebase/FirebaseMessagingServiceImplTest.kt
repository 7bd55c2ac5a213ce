package ru.zenvenix.push.firebase

import android.app.NotificationManager
import backend.BackendServer
import com.google.firebase.messaging.RemoteMessage
import com.quarovex.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.zenvenix.gorzdrav.AppBackend
import ru.zenvenix.gorzdrav.AppStartedTest
import ru.zenvenix.ui.jivochat.JivoChatActivity
import ru.zenvenix.ui.main.MainActivity
import ru.zenvenix.ui.main.profile.main.signIn

/** Program A's FCM push service, as FCM hands it a token and messages. */
class FirebaseMessagingServiceImplTest : AppStartedTest() {

    private val notifications get() =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))

    @Test
    fun aNewTokenGoesToTheServerAndAMessageBecomesTheAppsNotification() {
        signIn(AppBackend.listenAtAppsUrl(), "79990000001")
        val service = Robolectric.buildService(FirebaseMessagingServiceImpl::class.java).create().get()

        service.onNewToken("fcm-token-1")
        assertEquals("""{"deviceType":"android","pushToken":"fcm-token-1"}""", waitFor { BackendServer.pushTokens().lastOrNull() })

        service.onMessageReceived(RemoteMessage(null, "m1", 0, mapOf("title" to "Order ready", "body" to "Pick it up today", "deeplink" to "app://orders")))
        val shown = waitFor { notifications.allNotifications.singleOrNull() }
        assertEquals("Order ready", shadowOf(shown).contentTitle)
        val intent = shadowOf(shown.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        assertEquals("app://orders", intent.dataString)
    }

    @Test
    fun aChatPushBecomesTheChatsNotification() {
        val service = Robolectric.buildService(FirebaseMessagingServiceImpl::class.java).create().get()

        service.onMessageReceived(RemoteMessage(mapOf("notification" to """{"body_loc_key":"JV_MESSAGE","body_loc_args":["Anna","Hello!"]}""")))
        val shown = waitFor { notifications.allNotifications.singleOrNull() }
        assertEquals("jivo_sdk_message", shown.channelId)
        assertEquals("Anna: Hello!", shadowOf(shown).contentText)
        assertEquals(JivoChatActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)
    }
}
