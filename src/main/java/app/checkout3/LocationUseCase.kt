package app.checkout3

import app.network.api.MobileApi
import location.LocationRequest
import mapping.mapResponse
import network.withBlock
import shipping.regions.RegionListMapper
import shipping.regions.RegionResponseMapper
import app.network2.ErrorResult

class LocationUseCase(
    private val api: MobileApi,
    private val locator: RegionListMapper,
    private val mapper: RegionResponseMapper,
) {

    suspend fun requestDefaultLocation(): DomainResultOfResponse<RegionList> {
        val result = withBlock { api.getLocation() }
        // The default location is mapped with the region list mapper. sendLocation maps with the
        // response mapper instead.
        return result.mapResponse(locator)
    }

    // Rejects the request only when neither coordinate is available.
    suspend fun sendLocation(request: LocationRequest): DomainResultOfResponse<Response> =
        if (request.location?.latitude == null && request.location?.longitude == null) {
            // No network call is made on this path. A location that lacks only one coordinate
            // still reaches the API.
            ErrorResult("Incorrect user location data")
        } else {
            val result = withBlock { api.sendLocation(request) }
            result.mapResponse(mapper)
        }
}
