package app.chat.send

import android.app.Application
import android.content.Intent
import chat.ChatServer
import com.fensanix.sdk.model.pojo.message.ClientMessage
import com.fensanix.sdk.model.pojo.message.MessageStatus
import com.fensanix.sdk.socket.JivoWebSocketService
import com.squareup.moshi.Moshi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import scheduling.AndroidSchedulers
import storage.FileStorage
import com.quarovex.waitFor
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class ChatSenderTest {

    private val server = ChatServer()

    @After
    fun tearDown() = server.close()

    @Test
    fun aMessageThatFindsNoSocketIsKeptAsAnErrorAndRetrySendsIt() {
        val app: Application = RuntimeEnvironment.getApplication()
        val storage = FileStorage(app).apply {
            setHost(server.host())
            setWidgetId("widget")
        }
        val sender = ChatSender(AndroidSchedulers(), storage, Moshi.Builder().build())

        sender.send(ClientMessage.createTextMessage("Здравствуйте"))
        waitFor { (sender.currentState().messages.firstOrNull()?.status == MessageStatus.Error).takeIf { it } }
        assertEquals(listOf(MessageStatus.Error), sender.currentState().messages.map { it.status })

        val service = Robolectric.buildService(JivoWebSocketService::class.java, Intent(app, JivoWebSocketService::class.java))
            .create().startCommand(0, 1)
        sender.retry()
        waitFor { (server.history().isNotEmpty()).takeIf { it } }
        assertEquals(listOf("Здравствуйте"), server.history().map { it.getString("data") })
        assertEquals(listOf(MessageStatus.Sending), sender.currentState().messages.map { it.status })
        service.destroy()
    }

    @Test
    fun twoMessagesThatFindNoSocketBothGetTheErrorStatus() {
        val sender = ChatSender(AndroidSchedulers(), FileStorage(RuntimeEnvironment.getApplication()), Moshi.Builder().build())
        // Both sends are queued before the first runs, so the first one's failure is marked after the second is sent.
        val gate = CountDownLatch(1)
        sender.updateStateInRepositoryThread { it.setGuard { gate.await(); false } }
        sender.send(ClientMessage.createTextMessage("Здравствуйте"))
        sender.send(ClientMessage.createTextMessage("Есть в наличии?"))
        gate.countDown()
        waitFor { (sender.currentState().messages.lastOrNull()?.status == MessageStatus.Error).takeIf { it } }
        val drained = CountDownLatch(1)
        sender.updateStateInRepositoryThread { it.setGuard { drained.countDown(); false } }
        drained.await()
        assertEquals(listOf(MessageStatus.Error, MessageStatus.Error), sender.currentState().messages.map { it.status })
    }
}
