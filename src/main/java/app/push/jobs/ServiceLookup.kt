package app.push.jobs

import injection.componentScope
import pushmessages.PushMessageHandler
import pushnotifier.PushNotifier
import pushtoken.PushTokenService
import app.source.PushSettings
import ru.zenvenix.push.firebase.FirebaseMessagingServiceImpl

class ServiceLookup(
    private val serviceImpl: FirebaseMessagingServiceImpl,
    private val id: Int
): Function0<Any> {

    /**
     * Each call resolves a fresh lookup from the component scope of serviceImpl. Any id outside
     * 0..2 resolves PushNotifier instead of failing.
     */
    override fun invoke(): Any {
        return when(id) {
            0 -> componentScope(serviceImpl).get(null, PushTokenService::class, null)
            1 -> componentScope(serviceImpl).get(null, PushMessageHandler::class, null)
            2 -> componentScope(serviceImpl).get(null, PushSettings::class, null)
            else -> componentScope(serviceImpl).get(null, PushNotifier::class, null)
        }
    }
}
