/*
 * Resolves a push-related service from the Koin scope of the messaging service, chosen by the id
 * given at construction. 0 gives PushTokenService, 1 PushMessageHandler, 2 PushSettings, and any
 * other id PushNotifier.
 */
package app.push.jobs

import org.koin.android.ext.android.get
import pushhandler.PushHandler as PushMessageHandler
import ru.zenvenix.push.huawei.PushNotificationRepository as PushNotifier
import pushtoken.PushTokenService
import ru.zenvenix.push.huawei.PushSettings
import ru.zenvenix.push.firebase.FirebaseMessagingServiceImpl

class ServiceLookup(
    private val serviceImpl: FirebaseMessagingServiceImpl,
    private val id: Int
): Function0<Any> {

    override fun invoke(): Any {
        return when(id) {
            0 -> serviceImpl.get<PushTokenService>()
            1 -> serviceImpl.get<PushMessageHandler>()
            2 -> serviceImpl.get<PushSettings>()
            else -> serviceImpl.get<PushNotifier>()
        }
    }
}
