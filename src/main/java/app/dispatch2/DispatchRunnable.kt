/*
 * Runs a deferred push-notification action chosen by the integer kind: 17 subscribes a device and
 * 18 unsubscribes it, and any other value matches no branch and does nothing. Both branches cast
 * target to their params type and argument to Device, read clientId, siteId and the session's
 * widget id, and log them. Each then builds a request on the params' schedulers around a
 * PushRegistrationTask whose last argument is 0 for subscribe and 1 for unsubscribe, executes it,
 * and passes the result to RequestFollower.follow with a handler built on the same params.
 */
package app.dispatch2

import app.dispatch.SwitchFunction
import app.injection.PushRegistrationTask
import app.injection.PushSubscribeHandler
import app.injection.SubscribeParams
import app.injection.UnsubscribeCallback
import app.injection.UnsubscribeParams
import app.state2.Request.RequestBuilder
import com.bumptech.glide.RequestFollower
import com.fensanix.sdk.model.pojo.push.Device
import jivo.AppLog

/** Runs one of several deferred actions, selected by [kind], on [target] with [argument]. */
class DispatchRunnable constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Runnable {

    override fun run() {
        val receiver: Any? = target
        val param: Any? = argument
        when (kind) {
            17 -> {
                receiver as SubscribeParams
                param as Device
                val msg: String = receiver.clientId
                // siteId is widened to Long here because PushRegistrationTask takes it as a Long.
                val siteId = receiver.siteId.toLong()
                val session = receiver.session
                val widgetId: String? = session.getWidgetId()
                AppLog.logInfo("Create request to subscribe to push notifications, " +
                        "parameters: clientId = $msg, siteId = $siteId, widgetId = $widgetId, " +
                        "device = ${param.deviceId}")

                // The request is executed right away, and the returned value, not the builder, is
                // what gets followed.
                val innerExecute = RequestBuilder(receiver.schedulers)
                    .withAction(
                        PushRegistrationTask(receiver, msg, siteId, widgetId, param, 0)
                    )
                    .withHandler(SwitchFunction(26))
                    .build()
                    .execute()
                // The same receiver goes to the handler, so the handler sees the params the
                // request was built from.
                RequestFollower.follow(innerExecute, PushSubscribeHandler(receiver, 0))
            }
            18 -> {
                receiver as UnsubscribeParams

                // The cast allows null, but the log line below dereferences the device with !!, so
                // a null device throws before any request is built.
                param as Device?
                val clientId: String = receiver.clientId
                val siteId = receiver.siteId.toLong()
                val session = receiver.session
                val widgetId: String? = session.getWidgetId()
                AppLog.logInfo("Create request to unsubscribe to push notifications, " +
                        "parameters: clientId = $clientId, siteId = $siteId, widgetId = $widgetId, " +
                        "device = ${param!!.deviceId}")


                // This mirrors the subscribe branch, with the task flag 1 and a different handler
                // function.
                val build = RequestBuilder(receiver.schedulers)
                    .withAction(PushRegistrationTask(receiver, clientId, siteId, widgetId, param, 1))
                    .withHandler(SwitchFunction(27))
                    .build()
                val execute = build.execute()
                RequestFollower.follow(execute, UnsubscribeCallback(receiver, 0))
            }
            // Kinds 15 (event list) and 16 (config refresh) are in DispatchRunnable.2.kt until their
            // classes come in.
        }
    }

}
