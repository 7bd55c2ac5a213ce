package cloud.galvenor.mobile_sdk.pushes

import cloud.galvenor.mobile_sdk.logger.GalvenorLogger
import cloud.galvenor.mobile_sdk.utils.ExceptionHandler

/**
 * A push provider the SDK can use; [tag] names it in the token sent to the server.
 */
interface GalvenorPushService {

    val tag: String

    fun getServiceHandler(logger: GalvenorLogger, exceptionHandler: ExceptionHandler): PushServiceHandler
}
