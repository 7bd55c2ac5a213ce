package utils

import android.location.Location
import com.quarovex.valueobject.City

/** The city whose centre lies nearest to [location], or null when [cities] is empty. */
fun nearestCity(cities: List<City>, location: Location): City? = cities.minByOrNull { city ->
    val distance = FloatArray(1)
    Location.distanceBetween(location.latitude, location.longitude, city.latitude, city.longitude, distance)
    distance[0]
}
