package com.fensanix.sdk.ui.chat

import analytics.galvenor.ConfigHolder
import analytics.galvenor.GalvenorTracker
import android.app.Application
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.compose.ComposeHost
import chat.ChatServer
import cloud.galvenor.mobile_sdk.Galvenor
import com.fensanix.sdk.R
import com.fensanix.sdk.socket.JivoWebSocketService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import ru.zenvenix.ui.jivochat.JivoChatActivity
import storage.FileStorage
import ru.zenvenix.ui.auth.clearGalvenorPending
import com.quarovex.waitFor

@RunWith(RobolectricTestRunner::class)
class JivoChatFragmentTest {

    private val server = ChatServer()

    @After
    fun tearDown() {
        stopKoin()
        server.close()
        System.clearProperty("app.chatHost")
        clearGalvenorPending()
    }

    @Test
    fun chatScreenSendsTheTypedMessageThroughTheSocketAndShowsItsRelay() {
        val app: Application = RuntimeEnvironment.getApplication()
        startKoin {
            androidContext(app)
            modules(module {
                single { ComposeHost(3) }
                single { ConfigHolder(get()) }
                single { GalvenorTracker(app, get(), get()) }
            })
        }
        // The chat's host comes from its setting, pointed at the chat stand-in.
        System.setProperty("app.chatHost", server.host())
        FileStorage(app).setWidgetId("widget")
        val activity = Robolectric.buildActivity(JivoChatActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.contentFrame) as JivoChatFragment

        // Opening the screen starts the socket service; run it as the system would.
        val started = shadowOf(app).nextStartedService
        assertNotNull(started)
        val service = Robolectric.buildService(JivoWebSocketService::class.java, started).create().startCommand(0, 1)

        val view = fragment.requireView()
        view.findViewById<EditText>(R.id.inputText)!!.setText("  Есть ли аспирин?  ")
        waitFor { (JivoWebSocketService.isRunning).takeIf { it } }
        view.findViewById<Button>(R.id.sendBtn)!!.performClick()

        waitFor { (fragment.chatAdapter.itemCount == 1).takeIf { it } }
        assertEquals(listOf("text/plain" to "Есть ли аспирин?"), server.history().map { it.getString("type") to it.getString("data") })
        assertEquals("", view.findViewById<EditText>(R.id.inputText)!!.text.toString())
        val list = view.findViewById<RecyclerView>(R.id.recyclerView)!!
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        assertEquals("Вы: Есть ли аспирин?", (list.getChildAt(0) as TextView).text.toString())
        service.destroy()
    }
}
