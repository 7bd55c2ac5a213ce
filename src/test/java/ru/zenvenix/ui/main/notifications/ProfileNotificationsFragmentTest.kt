package ru.zenvenix.ui.main.notifications

import app.config.defaultModules
import com.huawei.hms.push.RemoteMessage
import com.quarovex.tap
import com.quarovex.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.zenvenix.R
import ru.zenvenix.push.huawei.HmsMessageServiceImpl
import ru.zenvenix.ui.main.profile.main.openProfileRow
import ru.zenvenix.ui.main.profile.main.openProfileTabHost
import ru.zenvenix.ui.main.profile.main.signIn
import ru.zenvenix.ui.main.profile.main.startProfileApp
import ru.zenvenix.ui.main.profile.main.stopProfileApp

/**
 * Profile → bell (nav_profile's profile_notifications_screen): the promotions tab lists the user's notifications from
 * the server (mobile/v1/user/me/notifications) under their period; the important tab lists the pushes saved on the
 * device (one delivered to the HMS push service here).
 */
@RunWith(RobolectricTestRunner::class)
class ProfileNotificationsFragmentTest {

    @After
    fun tearDown() = stopProfileApp()

    @Test
    fun bellOpensTheServersNotificationsAndTheImportantTabTheReceivedPushes() {
        // defaultModules: App's database (the saved pushes).
        signIn(startProfileApp(defaultModules), "79990000001")
        Robolectric.buildService(HmsMessageServiceImpl::class.java).create().get().onMessageReceived(
            RemoteMessage("m1", mapOf("title" to "Order ready", "body" to "Pick it up today"))
        )
        val host = openProfileTabHost()
        val screen = openProfileRow(host, R.id.in_notification_view)
        assertEquals(R.id.profile_notifications_screen, host.navController.currentDestination?.id)
        waitFor(screen) { "Cold season: -15% on nasal sprays" in it && "300 bonuses are on your card." in it }

        tap(screen, screen.context.getString(R.string.important_tab))
        waitFor(screen) { "Welcome bonus" !in it && "Order ready" in it && "Pick it up today" in it }
    }
}
