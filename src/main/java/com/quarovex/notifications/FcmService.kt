/*
 * Receives Firebase Cloud Messaging callbacks. New tokens go to PushService's registerToken with
 * GalvenorFirebase. Each incoming message goes to Galvenor or the Wings SDK unless it is flagged
 * is_arm, and then to handleData when notifications are allowed.
 */
package com.quarovex.notifications

import androidx.core.app.NotificationManagerCompat
import cloud.galvenor.galvenor_firebase.GalvenorFirebase
import cloud.galvenor.mobile_sdk.Galvenor
import com.quarovex.repository.ClientRepository
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.android.AndroidInjection
import repo.PushHelper
import ru.elletra.push.sdk.model.WingsPushSDK
import ru.elletra.push.sdk.utils.WingsMessageFactory

class FcmService: FirebaseMessagingService(), PushService {

    override lateinit var clientRepository: ClientRepository
    lateinit var wingsPushSDK: WingsPushSDK
    lateinit var pushHelper: PushHelper

    override val context = this
    override val type = PushService.PushType.FCM

    override fun onCreate() {
        // Injection comes before super.onCreate so the lateinit fields are set before any
        // messaging callback reads them.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onNewToken(pushToken: String) {
        registerToken(pushToken, GalvenorFirebase)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        // Strict parsing accepts only the exact text "true" or "false". A missing key or any other
        // text gives null, which is routed the same as false.
        val isArm = data["is_arm"]?.toBooleanStrictOrNull()

        if (isArm == null || isArm.not()) {
            if (GalvenorFirebase.isGalvenorPush(remoteMessage)) {
                Galvenor.onPushReceived(applicationContext, data["uniqueKey"] ?: data["msg_id"] ?: "")
            } else {
                wingsPushSDK.processMessage(WingsMessageFactory.fromFirebaseMessage(remoteMessage))
            }
        }

        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            handleData(data)
        }
    }

}
