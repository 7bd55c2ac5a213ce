package app.checkout3

import app.coroutines.CoroutineHelper
import app.network.api.MobileApi
import app.network.result.mapResponse
import app.network2.ErrorResult
import app.network2.NetworkResult
import location.LocationRequest
import ru.zenvenix.domain.shipping_method.RegionDomainModel
import shipping.regions.RegionListMapper
import shipping.regions.RegionResponseMapper

class LocationUseCase(
    val api: MobileApi,
    private val locator: RegionListMapper,
    private val mapper: RegionResponseMapper,
) {

    suspend fun requestDefaultLocation(): NetworkResult<List<RegionDomainModel>> {
        val result = CoroutineHelper.safeApiCall { api.getRegions() }
        // The region list is mapped with the region list mapper. sendLocation maps with the
        // response mapper instead.
        return result.mapResponse(locator)
    }

    // Rejects the request only when neither coordinate is available.
    suspend fun sendLocation(request: LocationRequest): NetworkResult<RegionDomainModel> =
        if (request.location?.latitude == null && request.location?.longitude == null) {
            // No network call is made on this path.
            ErrorResult("Incorrect user location data", code = null, data = null)
        } else {
            val result = CoroutineHelper.safeApiCall { api.getNearestRegion(request.location?.latitude, request.location?.longitude) }
            result.mapResponse(mapper)
        }
}
