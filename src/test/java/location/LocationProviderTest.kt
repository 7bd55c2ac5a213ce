package location

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationProviderTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun withoutPermissionTheAnswerIsAnError() {
        val result = LocationProvider(app).fetchLocation()
        assertNull(result.location)
        assertTrue(result.error is LocationException)
    }

    @Test
    fun withPermissionTheMostPreciseLastFixOfTheEnabledProvidersWins() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps = Location(LocationManager.GPS_PROVIDER).apply { latitude = 55.0; accuracy = 5f }
        val network = Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 56.0; accuracy = 50f }
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, gps)
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, network)

        val result = LocationProvider(app).fetchLocation()
        assertEquals(55.0, result.location!!.latitude, 0.0)
        assertNull(result.error)
    }
}
