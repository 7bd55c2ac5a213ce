/*
 * Huawei Push counterpart of the Firebase service. After Dagger injection in onCreate, it routes
 * each message to Galvenor when GalvenorHuawei recognises it and otherwise to the Wings SDK. It
 * skips both when is_arm is exactly "true", and it registers tokens with GalvenorHuawei.
 */
package com.quarovex.notifications

import androidx.core.app.NotificationManagerCompat
import cloud.galvenor.mobile_sdk.Galvenor
import com.quarovex.repository.ClientRepository
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import cloud.galvenor.galvenor_huawei.GalvenorHuawei
import dagger.android.AndroidInjection
import repo.PushHelper
import ru.elletra.push.sdk.model.WingsPushSDK
import ru.elletra.push.sdk.utils.WingsMessageFactory

class HmsService: HmsMessageService(), PushService {

    override lateinit var clientRepository: ClientRepository
    lateinit var wingsPushSDK: WingsPushSDK
    lateinit var pushHelper: PushHelper

    override val context = this
    override val type = PushService.PushType.HMS

    override fun onCreate() {
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data: Map<String, String> = remoteMessage.dataOfMap
        val isArm = data["is_arm"]?.toBooleanStrictOrNull()

        if (isArm == null || isArm.not()) {
            if (GalvenorHuawei.isGalvenorPush(remoteMessage)) {
                // The message key falls back from uniqueKey to msg_id and then to an empty string,
                // so the call is made even when neither key is present.
                Galvenor.onPushReceived(applicationContext, data["uniqueKey"] ?: data["msg_id"] ?: "")
            } else {
                wingsPushSDK.processMessage(WingsMessageFactory.fromHuaweiMessage(remoteMessage))
            }
        }

        // handleData runs for every message, including is_arm ones, but only while the app may
        // post notifications.
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            handleData(data)
        }
    }

    override fun onNewToken(pushToken: String) {
            registerToken(pushToken, GalvenorHuawei)
    }

}
