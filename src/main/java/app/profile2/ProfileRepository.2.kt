package app.profile2

import app.checkout3.RoomNotificationRepository
import app.network2.SuccessResult

// The rest of ProfileRepository (kept out): checkSession runs through app.checkout3.ProfileRepository.syncProfile,
// kept out with it (MobileApi.syncSavedCards exists nowhere); the in-build class holds every other member.
class ProfileRepository {

    /** Like [refreshSession] but through [ProfileApi.syncProfile]; any non-success result gives false. */
    suspend fun checkSession(): Boolean {
        val result = authApi.syncProfile()
        // Unlike refreshSession, an unhandled result is not logged here and becomes false.
        if (result !is SuccessResult<*>) return false
        sessionStore.clear()
        (pushApi.source as RoomNotificationRepository).dao.clearNotifications()
        saveProfile.refresh()
        return true
    }
}
