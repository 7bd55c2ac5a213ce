/*
 * Turns a location request into a region, falling back to a fixed default whenever the loader
 * reports an error or returns no data, and saves a chosen region through the session repository.
 */
package region.selection

import app.checkout3.LocationUseCase
import app.network2.ErrorResult
import app.network2.SuccessResult
import app.session.UserSessionRepository
import kotlinx.coroutines.CoroutineScope
import location.LocationProvider
import location.LocationRequest
import logging.AppLogger
import ru.zenvenix.domain.shipping_method.RegionDomainModel
import ru.zenvenix.utils.location.LatLong

class RegionRepository(
    val preferences: UserSessionRepository,
    private val cache: LocationProvider,
    private val loader: LocationUseCase,
    private val scope: CoroutineScope
) {

    /**
     * Returns the loader's region on success; an ErrorResult is logged with its message, a null
     * success payload is replaced, and both cases yield defaultRegion.
     */
    suspend fun resolveRegion(locationDomainModel: LocationRequest): RegionDomainModel {
        val result = loader.sendLocation(locationDomainModel)
        return when (result) {
            is ErrorResult -> {
                AppLogger.error("Error: ${result.message}")
                defaultRegion
            }
            is SuccessResult -> {
                result.data ?: defaultRegion
            }
        }
    }

    /** Saves the region the shipping method's point lies in as the user's region. */
    suspend fun updateCurrentRegion(region: RegionDomainModel) = preferences.saveUserRegion(region)

    companion object {
        // Fallback when the region cannot be resolved
        @JvmField
        val defaultRegion = RegionDomainModel(
            "MOS", "Москва и МО", LatLong(55.7558, 37.6176)
        )
    }
}
