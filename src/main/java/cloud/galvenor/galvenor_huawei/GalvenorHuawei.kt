/*
 * Connects Huawei push messaging to the Galvenor push SDK as one singleton that creates the
 * service handler and extracts message data.
 */
package cloud.galvenor.galvenor_huawei

import cloud.galvenor.mobile_sdk.logger.GalvenorLogger
import cloud.galvenor.mobile_sdk.pushes.GalvenorPushConverter
import cloud.galvenor.mobile_sdk.pushes.GalvenorPushService
import cloud.galvenor.mobile_sdk.pushes.PushServiceHandler
import cloud.galvenor.mobile_sdk.utils.ExceptionHandler
import com.huawei.hms.push.RemoteMessage

object GalvenorHuawei : GalvenorPushConverter(), GalvenorPushService {

    /**
     * Also returned by toString.
     */
    override val tag: String = "HCM"

    override fun getServiceHandler(logger: GalvenorLogger, exceptionHandler: ExceptionHandler): PushServiceHandler =
        HuaweiServiceHandler(logger, exceptionHandler)

    /**
     * Throws ClassCastException unless data is a Huawei RemoteMessage.
     */
    override fun pushData(data: Any): Map<String, String> = (data as RemoteMessage).dataOfMap

    override fun toString(): String = tag
}
