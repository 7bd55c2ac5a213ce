package app.injection

import com.fensanix.sdk.model.pojo.message.ClientMessage
import com.fensanix.sdk.socket.JivoWebSocketService
import storage.FileStorage

/**
 * Sends the client's saved contact form (its JSON in [FileStorage]) to the chat through the chat
 * socket as a message of type [TYPE]; once the socket has taken it, the form counts as saved.
 */
class SendContactInfoUseCase(private val storage: FileStorage) {

    fun execute() {
        val json = storage.getContactFormJson()
        if (json.isNotBlank() && JivoWebSocketService.send(ClientMessage.create(TYPE, json))) {
            storage.setSavedContactForm(true)
        }
    }

    companion object {
        const val TYPE = "contact_form"
    }
}
