package cloud.galvenor.mobile_sdk.pushes

import android.content.Context

/**
 * One push provider's client side: sets the provider up and reads the device's push token.
 */
abstract class PushServiceHandler {

    /** Sets up the provider's client library in this process. */
    abstract fun initService(context: Context)

    /** The current push token, or null while the provider has none. */
    abstract fun getToken(context: Context): String?
}
