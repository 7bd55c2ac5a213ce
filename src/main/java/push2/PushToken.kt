/*
 * Gson maps the push token and vendor service to the keys token and mobile_vendor_service, and
 * only the token has a getter.
 */
package push2

import app.messaging2.MobileVendorService

data class PushToken(
    @com.google.gson.annotations.SerializedName("token") private val token: String,
    @com.google.gson.annotations.SerializedName("mobile_vendor_service") private val mobileVendorService: MobileVendorService
) {
    fun getToken(): String = token
}
