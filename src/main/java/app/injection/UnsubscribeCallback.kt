package app.injection

import app.state2.StateObserver
import jivo.AppLog

/**
 * kind 0 sets the callbacks of an unsubscribe request on its StateObserver; kind 1 handles its
 * success and kind 2 its error. Both outcomes end in the params' callback.
 */
class UnsubscribeCallback(private val params: UnsubscribeParams, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val stateObserver = value as StateObserver<*>
                stateObserver.onSuccess(UnsubscribeCallback(params, 1))
                stateObserver.onError(UnsubscribeCallback(params, 2))
            }
            1 -> {
                AppLog.logInfo("Successful request to unsubscribe to push notifications")
                params.storage.setPushSubscribed(false)
                params.callback?.invoke()
            }
            else -> {
                AppLog.logError("An unsuccessful request to unsubscribe to push notifications, error - $value")
                params.callback?.invoke()
            }
        }
        return Unit
    }
}
