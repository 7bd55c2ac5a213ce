package app.injection

import api.MessageSource
import scheduling.Schedulers
import storage.FileStorage

/**
 * Removes this device's chat push subscription for the client [clientId] of the site [siteId];
 * [callback] runs when that is done, whether it succeeded or not.
 */
class UnsubscribeParams(
    @JvmField val schedulers: Schedulers,
    @JvmField val storage: FileStorage,
    @JvmField val api: MessageSource
) {

    var callback: (() -> Any?)? = null
    var clientId: String = ""
    var siteId: String = ""

    /** The saved chat session (client id and widget id) lives in [storage]. */
    val session: FileStorage
        get() = storage
}
