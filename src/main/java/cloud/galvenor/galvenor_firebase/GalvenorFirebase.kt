package cloud.galvenor.galvenor_firebase

import android.content.Context
import cloud.galvenor.mobile_sdk.logger.GalvenorLogger
import cloud.galvenor.mobile_sdk.pushes.GalvenorPushConverter
import cloud.galvenor.mobile_sdk.pushes.GalvenorPushService
import cloud.galvenor.mobile_sdk.pushes.PushServiceHandler
import cloud.galvenor.mobile_sdk.utils.ExceptionHandler
import com.google.firebase.messaging.RemoteMessage

/**
 * Firebase Cloud Messaging as a Galvenor push provider. Its token arrives through the app's
 * messaging service (onNewToken → Galvenor.updatePushToken), so the handler keeps none itself.
 */
object GalvenorFirebase : GalvenorPushConverter(), GalvenorPushService {

    override val tag: String = "FCM"

    override fun getServiceHandler(logger: GalvenorLogger, exceptionHandler: ExceptionHandler): PushServiceHandler =
        object : PushServiceHandler() {
            override fun initService(context: Context) {
                logger.d(this@GalvenorFirebase, "FCM push service set up")
            }

            override fun getToken(context: Context): String? = null
        }

    /**
     * Throws ClassCastException unless data is a Firebase RemoteMessage.
     */
    override fun pushData(data: Any): Map<String, String> = (data as RemoteMessage).data

    override fun toString(): String = tag
}
