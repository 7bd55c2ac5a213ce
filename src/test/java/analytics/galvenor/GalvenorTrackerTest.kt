package analytics.galvenor

import cloud.galvenor.mobile_sdk.restoreGalvenorUrl
import cloud.galvenor.mobile_sdk.startGalvenorRecorder
import app.compose.ComposeHost
import app.profile.Gender
import app.profile.ProfileCounters
import app.profile.ProfileDomainModel
import app.profile.ProfileLoyaltyDomainModel
import cloud.galvenor.galvenor_firebase.GalvenorFirebase
import cloud.galvenor.mobile_sdk.Galvenor
import cloud.galvenor.mobile_sdk.GalvenorConfiguration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GalvenorTrackerTest {

    private fun profile(gender: Gender?) = ProfileDomainModel(
        "u1", "1990-03-05", true, false, "ann@example.org", "Ann", gender, null,
        ProfileLoyaltyDomainModel(null, null, null, emptyList(), null, null), false,
        "+7 (912) 345-67-89", ProfileCounters(0, 0), null, null,
    )

    @Test
    fun registerSendsTheStoredProfileAndLoginAfterClearSendsNoPhone() {
        val received = LinkedBlockingQueue<String>()
        val server = startGalvenorRecorder(received)
        try {
            val app = RuntimeEnvironment.getApplication()
            Galvenor.init(app, GalvenorConfiguration.Builder(app, "api.example", "endpoint-1").build(), listOf(GalvenorFirebase))
            val store = ComposeHost(3)
            val tracker = GalvenorTracker(app, store, ConfigHolder(store))
            fun next(operation: String): String {
                while (true) {
                    val request = received.poll(10, TimeUnit.SECONDS)!!
                    if (request.contains("operation=$operation")) return request
                }
            }

            store.updateProfile(profile(Gender.FEMALE))
            tracker.trackRegisterClient()
            val register = next("MobileApp.RegisterClient")
            assertTrue(register, register.contains(""""gorzdravExternalWebSiteID":"9123456789""""))
            assertTrue(register, register.contains(""""sex":"FEMALE""""))
            assertTrue(register, register.contains(""""firstName":"Ann""""))

            store.clear()
            tracker.trackLogin()
            val login = next(GalvenorTracker.LOGIN_OPERATION)
            assertFalse(login, login.contains("9123456789"))
        } finally {
            restoreGalvenorUrl()
            server.stop(0)
        }
    }
}
