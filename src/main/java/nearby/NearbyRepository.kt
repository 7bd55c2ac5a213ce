/*
 * Searches the API by text near an optional location and returns the found elements as a plain
 * list.
 */
package nearby

import app.network2.ErrorResult
import app.network2.SuccessResult
import ru.zenvenix.utils.location.LatLong

class NearbyRepository(
    val api: NearbyApi
) {
    suspend fun searchNearby(
        searchText: String,
        myLocation: LatLong?
    ): List<NearbyElementResponse> {
        val response = api.search(searchText, myLocation?.latitude, myLocation?.longitude)
        // Errors and null data both yield an empty list.
        return when (response) {
            is SuccessResult -> response.data ?: emptyList()
            is ErrorResult -> emptyList()
        }
    }
}
