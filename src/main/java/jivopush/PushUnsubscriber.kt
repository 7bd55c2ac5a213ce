package jivopush

import jivostorage.FileStorage
import scheduling.AndroidSchedulers

/**
 * Removes this device's chat push subscription for the client [clientId] of the site [siteId];
 * [callback] runs when that is done.
 */
class PushUnsubscriber(val storage: FileStorage, val executors: AndroidSchedulers) {

    var callback: (() -> Any?)? = null
    var clientId: String = ""
    var siteId: String = ""

    val clientIdSource = ClientIdSource(storage)

    /** The chat client id saved for this device. */
    class ClientIdSource(private val storage: FileStorage) {
        val id: String
            get() = storage.getClientId()
    }
}
