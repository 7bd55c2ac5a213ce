package app.injection

import api.MessageSource
import scheduling.Schedulers
import storage.FileStorage

/** Registers this device's push token with the chat for the saved client of the saved site. */
class SubscribeParams(
    @JvmField val schedulers: Schedulers,
    @JvmField val storage: FileStorage,
    @JvmField val api: MessageSource
) {

    val clientId: String
        get() = storage.getClientId()

    val siteId: String
        get() = storage.getSiteId()

    /** The saved chat session (client id and widget id) lives in [storage]. */
    val session: FileStorage
        get() = storage
}
