package pushtoken

import app.messaging2.MobileVendorService
import app.profile2.ProfileRepository

/** The FCM service's token service: a new Firebase token goes to the server as the profile's Google token ("android"). */
class PushTokenService(private val profile: ProfileRepository) {

    suspend fun updateToken(token: String) {
        profile.registerPushToken(token, MobileVendorService.GMS)
    }
}
