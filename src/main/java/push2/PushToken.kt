package push2

import app.messaging2.MobileVendorService

/**
 * Annotation strings name each field. Only the token is exposed through a getter.
 */
data class PushToken(
    @md.b_2("token") private val token: String,
    @md.b_2("mobile_vendor_service") private val mobileVendorService: MobileVendorService
) {
    fun getToken(): String = token
}
