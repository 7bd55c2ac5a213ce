package geolocation

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The device's last known location, used to guess the nearest city. Null without the location
 * permission or when no provider has a fix yet.
 */
class LocationProvider(private val context: Context) {

    suspend fun getLocation(): Location? = withContext(Dispatchers.Default) {
        val granted = listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
            .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
        if (!granted) return@withContext null
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        try {
            // The freshest fix among the enabled providers.
            manager.getProviders(true)
                .mapNotNull { manager.getLastKnownLocation(it) }
                .maxByOrNull { it.time }
        } catch (error: SecurityException) {
            null
        }
    }
}
