package chat.entry

import com.fensanix.sdk.model.pojo.message.ClientMessage
import com.fensanix.sdk.model.pojo.message.HistoryMessage
import com.fensanix.sdk.model.pojo.message.MessageStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import position.CoroutineHelper

class ChatEntryTest {
    private val position = object : CoroutineHelper() {}

    @Test
    fun rowsReadTextAuthorAndTypeOfTheirMessage() {
        val agent = AgentMessageEntry(HistoryMessage("1700.5", "text/plain", "agent-7", "Hello", MessageStatus.Sent), position, true)
        assertEquals("Hello", agent.text)
        assertEquals("agent-7", agent.extra)
        assertEquals("text/plain", agent.label)

        // A message still being sent has no author yet: the builder counts it as the client's own.
        val sending = SendingMessageEntry(ClientMessage.createTextMessage("Hi"), position)
        assertEquals("Hi", sending.text)
        assertEquals("", sending.extra)
        assertEquals("text/plain", sending.label)
    }
}
