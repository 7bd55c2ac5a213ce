/*
 * Connects the push SDK's Firebase Cloud Messaging receiver to the app's PushService contract and
 * supplies it with fixed server settings and injected repositories. On creation the repositories
 * are injected, each new token goes to handleNewToken, and each shown message's data map goes to
 * handleMessage.
 */
package com.quarovex.notifications_wings

import push.PushService
import android.util.Log
import repository.ClientRepository
import repository.NotificationRepository
import com.google.firebase.messaging.RemoteMessage
import di.DependencyInjector
import javax.inject.Inject
import ru.elletra.push.sdk.model.messaging.WingsFcmService

class WFcmService : WingsFcmService(), PushService {

    /**
     * Holds the service itself, which getContext returns.
     */
    private val self: WFcmService = this
    override val type = PushService.Type.FCM

    @Inject
    override lateinit var clientRepository: ClientRepository

    @Inject
    override lateinit var notificationRepository: NotificationRepository

    override fun getContext(): WFcmService = self
    override fun getAppVersion(): String = "2.3.0"


    override val defaultAddress: String get() = "https://notify.example"
    override val serverUrl: String get() = "https://notify.example"
    override val serverLogin: String get() = "SERVER_LOGIN_PLACEHOLDER"
    override val serverPassword: String get() = "SERVER_PASSWORD_PLACEHOLDER"
    override val logsUrl: String get() = "https://notify.example"

    /**
     * No extra headers are added, whatever token is passed.
     */
    override fun getAdditionalHeaders(pushToken: String?): Map<String, String> = mutableMapOf()

    /**
     * Messages pass through unchanged.
     */
    override fun modifyMessage(remoteMessage: RemoteMessage): RemoteMessage = remoteMessage


    override fun onCreate() {
        // Runs before super.onCreate so the @Inject lateinit repositories are set first; reading
        // one before injection throws UninitializedPropertyAccessException.
        DependencyInjector.inject(this)
        super.onCreate()
    }

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        Log.d("DEBUG_TAG", "onNewToken fcm: $newToken")
        handleNewToken(newToken)
    }

    /**
     * A null message is ignored; otherwise its data map is passed to handleMessage together with
     * count.
     */
    override fun showMessage(remoteMessage: RemoteMessage?, count: Int, title: String?) {
        remoteMessage?.let {
            val data = it.data
            handleMessage(count, data)
        }
    }

}
