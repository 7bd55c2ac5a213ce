package cloud.galvenor.galvenor_huawei

import android.content.Context
import cloud.galvenor.mobile_sdk.logger.GalvenorLogger
import cloud.galvenor.mobile_sdk.pushes.PushServiceHandler
import cloud.galvenor.mobile_sdk.utils.ExceptionHandler

/**
 * Huawei Push Kit as a Galvenor push provider. Its token arrives through the app's HMS message
 * service (onNewToken → Galvenor.updatePushToken), so the handler keeps none itself.
 */
internal class HuaweiServiceHandler(
    private val logger: GalvenorLogger,
    private val exceptionHandler: ExceptionHandler
) : PushServiceHandler() {

    override fun initService(context: Context) {
        logger.d(this, "HCM push service set up")
    }

    override fun getToken(context: Context): String? = null
}
