package cloud.galvenor.mobile_sdk.inapp.presentation

/**
 * The host app's handler of in-app messages: a click with its redirect url and payload, or a dismissal.
 */
interface InAppCallback {

    fun onInAppClick(inAppId: String, redirectUrl: String, payload: String)

    fun onInAppDismissed(inAppId: String)
}
