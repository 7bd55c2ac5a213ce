/*
 * Connects the push SDK's HMS receiver to the app's PushService contract and mirrors the FCM
 * service with the same fixed settings. On creation the repositories are injected, each non-null
 * token arriving through s goes to handleNewToken, and the map returned by h() for each shown
 * message goes to handleMessage.
 */
package com.quarovex.notifications_wings

import push.PushService
import android.os.Bundle
import android.util.Log
import repository.ClientRepository
import repository.NotificationRepository
import ea.c_2
import di.DependencyInjector
import javax.inject.Inject
import ru.elletra.push.sdk.model.messaging.WingsHcmService

class WHmsService : WingsHcmService(), PushService {

    /**
     * Holds the service itself, which getContext returns.
     */
    private val self: WHmsService = this
    override val type = PushService.Type.HMS

    @Inject
    override lateinit var clientRepository: ClientRepository

    @Inject
    override lateinit var notificationRepository: NotificationRepository

    override fun getContext(): WHmsService = self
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
    override fun modifyMessage(remoteMessage: c_2): c_2 = remoteMessage

    override fun onCreate() {
        // Runs before super.onCreate so the @Inject lateinit repositories are set before anything
        // reads them.
        DependencyInjector.inject(this)
        super.onCreate()
    }

    // Receives a newly issued HMS push token.
    override fun s(token: String?, extras: Bundle?) {
        super.s(token, extras)
        Log.d("DEBUG_TAG", "onNewToken hms: $token")
        // A null token is logged but never reaches handleNewToken.
        token?.let {
            handleNewToken(it)
        }
    }

    override fun showMessage(remoteMessage: c_2?, count: Int, title: String?) {
        // A null message is ignored; otherwise count is passed on with the message data.
        remoteMessage?.let {
            val data = it.h()
            handleMessage(count, data)
        }
    }

}
