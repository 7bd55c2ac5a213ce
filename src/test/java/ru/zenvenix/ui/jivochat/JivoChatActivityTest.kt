package ru.zenvenix.ui.jivochat

import analytics.galvenor.ConfigHolder
import analytics.galvenor.GalvenorTracker
import android.app.Application
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import app.compose.ComposeHost
import cloud.galvenor.mobile_sdk.Galvenor
import connectivity.ConnectivityReceiver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.zenvenix.ui.auth.clearGalvenorPending

@RunWith(RobolectricTestRunner::class)
class JivoChatActivityTest {

    @After
    fun tearDown() {
        stopKoin()
        clearGalvenorPending()
    }

    private fun connectivityReceivers(app: Application) =
        shadowOf(app).registeredReceivers.filter { it.broadcastReceiver is ConnectivityReceiver }

    private fun startChatKoin(app: Application) = startKoin {
        androidContext(app)
        modules(module {
            single { ComposeHost(3) }
            single { ConfigHolder(get()) }
            single { GalvenorTracker(app, get(), get()) }
        })
    }

    @Test
    fun opensAndListensForConnectivityOnlyWhileResumed() {
        val app: Application = RuntimeEnvironment.getApplication()
        startChatKoin(app)
        val controller = Robolectric.buildActivity(JivoChatActivity::class.java).setup()

        val registered = connectivityReceivers(app)
        assertEquals(1, registered.size)
        assertTrue(registered[0].intentFilter.hasAction("android.net.conn.CONNECTIVITY_CHANGE"))

        controller.pause()
        assertTrue(connectivityReceivers(app).isEmpty())
    }

    @Test
    fun chatToolbarBackArrowLeavesTheChat() {
        startChatKoin(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(JivoChatActivity::class.java).setup().get()
        val toolbar = activity.findViewById<Toolbar>(com.fensanix.sdk.R.id.toolbar)!!

        (0 until toolbar.childCount).map(toolbar::getChildAt).single { it is ImageButton }.performClick()

        assertTrue(activity.isFinishing)
    }
}
