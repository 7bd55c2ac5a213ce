package pushtasks

import app.push.jobs.PushTokenSender
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import pushmodel.PushModel
import ru.zenvenix.push.firebase.FirebaseMessagingServiceImpl
import ru.zenvenix.push.huawei.Analytics
import ru.zenvenix.push.huawei.PushNotificationRepository
import ru.zenvenix.push.huawei.PushSettings

/** Program A's push services' background tasks, run on the app scope. */

/** A received push is saved on the device: the notifications screen's Important tab lists it. */
suspend fun handleReceivedPush(push: PushModel, repository: PushNotificationRepository) {
    repository.saveNotification(push, System.currentTimeMillis())
}

/** A new token goes to the server under this service's platform. */
suspend fun handleNewToken(token: String, analytics: Analytics, repository: PushNotificationRepository, settings: PushSettings) {
    repository.updateToken(token, settings.deviceType)
}

/** A push with a "pushId" is reported to the server as delivered. */
suspend fun handlePushId(pushId: String, analytics: Analytics, settings: PushSettings) {
    analytics.pushDelivered(pushId)
}

/** The FCM service's token task (kind 18 of its tasks), run in its own scope: the token goes to the token service. */
class ServiceTokenTask(
    private val service: FirebaseMessagingServiceImpl,
    private val token: String,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PushTokenSender(service, token, 1).send()
    }
}
