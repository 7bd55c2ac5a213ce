package ru.zenvenix.push.firebase

import app.coroutines.CoroutineHelper
import app.coroutines.MultiCaseSuspendLambda
import app.network.api.MobileApi
import app.paging.SuspendTask3
import app.push.jobs.PushTokenSender
import app.push.jobs.ServiceLookup
import cloud.galvenor.galvenor_firebase.GalvenorFirebase
import cloud.galvenor.mobile_sdk.Galvenor
import com.fensanix.sdk.model.pojo.push.NotificationJsonAdapter
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.squareup.moshi.Moshi
import di.KoinQualifiers
import extensions.toPushModel
import jivo.AppLog
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import push.PushMessage
import pushhandler.PushHandler
import pushmodel.PushModel
import pushtasks.handleReceivedPush
import pushtoken.PushTokenService
import retrofit2.Response
import ru.zenvenix.push.huawei.PushNotificationRepository

/**
 * Program A's FCM push service, written from its lambdas (ServiceLookup, PushTokenSender, SuspendTask3's push
 * delivery, MultiCaseSuspendLambda 19): a new token goes to the server; a message is shown and saved as
 * HmsMessageServiceImpl does it, and a push with a "pushId" is reported as delivered; a chat push goes to the chat
 * SDK's PushDispatcher.
 */
class FirebaseMessagingServiceImpl : FirebaseMessagingService() {

    private val scope: CoroutineScope by inject(KoinQualifiers.appScope)
    val pushTokenService by lazy { ServiceLookup(this, 0)() as PushTokenService }
    val pushHandler = lazy { ServiceLookup(this, 1)() as PushHandler }
    private val pushNotifier by lazy { ServiceLookup(this, 3)() as PushNotificationRepository }
    val mobileApiLazy = inject<MobileApi>()

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        // A chat push (its "notification": the chat's body_loc_key and body_loc_args) goes to the chat SDK.
        data["notification"]?.let { NotificationJsonAdapter(Moshi.Builder().build()).fromJson(it) }?.let {
            AppLog.sdkComponent().pushDispatcherProvider.get().dispatch(PushMessage(it))
            return
        }
        val pushModel = if (GalvenorFirebase.isGalvenorPush(message)) {
            Galvenor.onPushReceived(context = applicationContext, uniqueKey = data["uniqueKey"] ?: data["msg_id"] ?: "")
            data.toPushModel()
        } else {
            PushModel(
                id = message.messageId ?: Random.nextInt().toString(),
                title = data["title"].orEmpty(),
                message = data["body"].orEmpty(),
                deeplink = data["deeplink"],
                data = data
            ).also {
                data["pushId"]?.let { pushId ->
                    scope.launch { CoroutineHelper.safeApiCall { SuspendTask3(this@FirebaseMessagingServiceImpl, pushId, 18)() as Response<*> } }
                }
            }
        }
        scope.launch { MultiCaseSuspendLambda(this@FirebaseMessagingServiceImpl, pushModel, null, 19)(this) }
        scope.launch { handleReceivedPush(pushModel, pushNotifier) }
    }

    override fun onNewToken(token: String) {
        Galvenor.updatePushToken(applicationContext, token, GalvenorFirebase)
        scope.launch { PushTokenSender(this@FirebaseMessagingServiceImpl, token, 0).send() }
    }
}
