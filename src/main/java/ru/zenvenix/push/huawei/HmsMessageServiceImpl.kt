/*
 * Receives HMS push callbacks and turns each message into a PushModel. A message that
 * GalvenorHuawei recognises is reported to Galvenor and converted from its data map. Any other
 * message is built field by field. Both kinds then go synchronously to the push handler and, in
 * the injected scope, to the repository task. New tokens are saved, passed to Galvenor and
 * processed in the same scope.
 */
package ru.zenvenix.push.huawei

import android.os.Bundle
import cloud.galvenor.galvenor_huawei.GalvenorHuawei
import cloud.galvenor.mobile_sdk.Galvenor
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import di.KoinQualifiers
import extensions.toPushModel
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import pushhandler.PushHandler
import pushmodel.PushModel
import pushtasks.handleNewToken
import pushtasks.handlePushId
import pushtasks.handleReceivedPush
import tokens.TokenStorage

/**
 * Сервис-обработчик входящих push'ей
 */
class HmsMessageServiceImpl : HmsMessageService() {

    /**
     * Injected with the appScope qualifier; every background task this service starts is launched
     * in it.
     */
    private val scope: CoroutineScope by inject(KoinQualifiers.appScope)
    private val repository: PushNotificationRepository by inject()
    private val pushHandler: PushHandler by inject()
    private val analytics: Analytics by inject()
    private val settings: PushSettings by inject()

    override fun onMessageReceived(message: RemoteMessage) {
        val pushModel = if (GalvenorHuawei.isGalvenorPush(message)) {
            // Galvenor pushes are identified by "uniqueKey", then by "msg_id". If neither key is
            // present, an empty string is reported.
            val pushId = message.dataOfMap["uniqueKey"] ?: message.dataOfMap["msg_id"] ?: ""
            Galvenor.onPushReceived(context = applicationContext, uniqueKey = pushId)
            message.dataOfMap.toPushModel()
        } else {
            // For other messages the data map's title and body win over the notification fields,
            // which fall back to empty strings; a null messageId becomes a random integer's text,
            // so a draw of -42 gives the id "-42".
            PushModel(
                id = message.messageId ?: Random.nextInt().toString(),
                title = message.dataOfMap["title"] ?: message.notification?.title.orEmpty(),
                message = message.dataOfMap["body"] ?: message.notification?.body.orEmpty(),
                deeplink = message.dataOfMap["deeplink"],
                data = message.dataOfMap
            ).also {
                // The optional pushId key is processed on its own and is separate from the model's
                // id chosen above.
                message.dataOfMap["pushId"]?.let { pushId ->
                    scope.launch { handlePushId(pushId, analytics, settings) }
                }
            }
        }
        // The handler is called on the callback thread before the repository task is launched, so
        // it does not wait for that task.
        pushHandler.handle(pushModel)
        scope.launch { handleReceivedPush(pushModel, repository) }
    }

    override fun onNewToken(token: String, bundle: Bundle) {
        // The token is stored locally before it is handed to Galvenor and to the background task.
        TokenStorage.save(token)
        Galvenor.updatePushToken(applicationContext, token, GalvenorHuawei)
        scope.launch { handleNewToken(token, analytics, repository, settings) }
    }

}
