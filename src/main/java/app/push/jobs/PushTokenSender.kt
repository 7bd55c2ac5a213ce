package app.push.jobs

import pushtasks.ServiceTokenTask
import ru.zenvenix.push.firebase.FirebaseMessagingServiceImpl
import kotlinx.coroutines.coroutineScope as runInScope

class PushTokenSender(
    private val messagingService: FirebaseMessagingServiceImpl,
    private val token: String,
    // 0 runs the token task in its own scope, anything else hands the token to the token service
    private val id: Int
) {

    suspend fun send() {
        // Only id 0 runs ServiceTokenTask; the return stops it from also calling updateToken.
        if (id == 0) {
            runInScope(ServiceTokenTask(messagingService, token, null, 18))
            return
        }
        messagingService.pushTokenService.updateToken(token)
    }
}
