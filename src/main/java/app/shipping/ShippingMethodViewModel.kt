/*
 * Keeps the current shipping method model in a state flow and keeps it in step with the server and
 * with the session data stored on the device. Each change reads the cached model, loading it first
 * when it is absent. It sends a changed copy as a request body and, on success, stores the
 * server's answer as the new state. The shipping method value and a store id are then saved to the
 * session: for delivery the store id comes from a route lookup on the active point's coordinates,
 * and for pickup it is the model's own store id. Failed changes return an error result and leave
 * the state untouched, while a failed load or refresh sets the state to null.
 */
package app.shipping

import app.checkout3.OrdersRepository
import app.coroutines.CoroutineHelper
import app.network.api.MobileApi
import app.network.result.mapResponse
import app.network2.NetworkResult
import app.network2.ErrorResult
import app.network2.StatusCodeProvider
import app.network2.SuccessResult
import app.session.UserSessionRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import region.selection.RegionRepository
import ru.zenvenix.data.network.response.home_screen.api.ShippingMethodResponse
import ru.zenvenix.domain.shipping_method.RegionDomainModel
import ru.zenvenix.ui.main.addresses.map.model.DeliveryAddressInputs
import shipping.ShippingMethodMapper

class ShippingMethodViewModel(
    val repository: MobileApi,
    val resultMapper: ShippingMethodMapper,
    val service: UserSessionRepository,
    val geocoder: OrdersRepository,
    val delegate: RegionRepository
) {
    /**
     * Null means nothing is loaded yet or the last load or refresh failed, and getCurrent treats
     * it as a signal to fetch again.
     */
    val mutableState = MutableStateFlow<ShippingMethodDomainModel?>(null)

    /**
     * Exposes the same flow object typed as read-only, so collectors see every assignment made in
     * this class.
     */
    val state get() = mutableState as StateFlow<ShippingMethodDomainModel?>


    // region Fetch/refresh --------------------------------------------------------------------

    suspend fun loadShippingMethod(): ShippingMethodDomainModel? {
        // Session writes happen before the state is assigned, so collectors see the new model only
        // after the store id and method are saved. If no delivery point is active or the route
        // lookup fails, no store id is saved and the earlier stored value stays.
        return CoroutineHelper.safeApiCall {
            repository.getShippingMethod()
        }
            .mapResponse<ShippingMethodDomainModel?>(resultMapper)
            .successOrNull()
            .also { model ->
                if (model?.shippingMethod == ShippingMethodResponse.DELIVERY) {
                    // Only the first active point counts when several are flagged.
                    model.deliveryPoints
                        .find { it.active }
                        ?.let { geocoder.fetchStoreIdForDeliveryPoint(it) }
                        ?.let { service.saveStoreId(it) }
                } else if (model?.shippingMethod == ShippingMethodResponse.PICKUP) {
                    model.storeId?.let { service.saveStoreId(it) }
                }
            }
            .also { model ->
                model?.shippingMethod?.value
                    ?.also { service.saveShippingMethod(it) }
            }
            .also { mutableState.value = it }
    }

    /**
     * Unlike loadShippingMethod, this saves neither the method nor a store id. A failure sets the
     * state to null, so the next getCurrent reloads it.
     */
    suspend fun refresh() {
        CoroutineHelper.safeApiCall {
            repository.getShippingMethod()
        }
            .mapResponse<ShippingMethodDomainModel?>(resultMapper)
            .also {
                // Stored store data is cleared only after a successful response, and before the
                // new state is published.
                if (it is SuccessResult<*>) {
                    service.clearStoreData()
                }
            }
            .successOrNull()
            .also { mutableState.value = it }
    }

    suspend fun getCurrent(): ShippingMethodDomainModel? {
        // The cached model is returned when present. Only a null state triggers a network load,
        // which also happens after a failed load or refresh stored null.
        return mutableState.value ?: loadShippingMethod()
    }

    // endregion

    // region UI modifications -----------------------------------------------------------------

    suspend fun selectPickupPoint(storeId: String): StatusCodeProvider {
        // A missing cached model returns an error without any network call. The request keeps the
        // cached delivery points and switches only the method and store id.
        return (getCurrent()?.toBody()?.copy(
            shippingMethod = ShippingMethodResponse.PICKUP,
            storeId = storeId
        ) ?: return ErrorResult<Nothing>(code = null, data = null))
            .let { body ->
                CoroutineHelper.safeApiCall { repository.setShippingMethod(body) }.mapResponse<ShippingMethodDomainModel?>(resultMapper)
            }
            .also { if (it !is SuccessResult<*>) return ErrorResult<Nothing>(code = null, data = null) }
            .successOrNull()
            .also { mutableState.value = it }
            .let {
                // The store id saved is the one in the server's answer, which may differ from the
                // requested storeId.
                it?.storeId?.let { storeId -> service.saveStoreId(storeId) }
                it?.shippingMethod?.value?.let { method -> service.saveShippingMethod(method) }

                // A null region in the response resets the stored region to the default unless none
                // is stored.
                onRegionChanged(it?.region)
                // The resulting region, possibly null, is carried as the data.
                SuccessResult(data = it?.region, code = null)
            }
    }

    /**
     * Marks as active exactly the points equal to the given one, for example [A active, B] with B
     * gives [A inactive, B active]. If the point is not in the list, every point becomes inactive.
     * The region is taken from the passed point, not from the server's answer.
     */
    suspend fun selectDeliveryPoint(point: DeliveryPointDomainModel): StatusCodeProvider {
        return (getCurrent() ?: return ErrorResult<Nothing>(code = null, data = null))
            .run {
                copy(
                    deliveryPoints = deliveryPoints.map { p -> p.copy(active = p == point) },
                    shippingMethod = ShippingMethodResponse.DELIVERY
                )
            }
            .toBody()
            .let { body ->
                CoroutineHelper.safeApiCall { repository.setShippingMethod(body) }.mapResponse<ShippingMethodDomainModel?>(resultMapper)
            }
            .also { if (it !is SuccessResult<*>) return ErrorResult<Nothing>(code = null, data = null) }
            .successOrNull()
            .also { serverResult ->
                serverResult?.shippingMethod?.value?.let { service.saveShippingMethod(it) }

                // The store id follows the point the server reports as active, not necessarily the
                // one passed in.
                serverResult?.deliveryPoints
                    ?.find { it.active }
                    ?.let { serverDeliveryPoint ->
                        geocoder.fetchStoreIdForDeliveryPoint(serverDeliveryPoint)?.let { storeId ->
                            service.saveStoreId(storeId)
                        }
                    }
            }
            .also { mutableState.value = it }
            .also { onRegionChanged(point.region) }
            .let { SuccessResult(data = true, code = null) }
    }

    // Removes the point; if it was the active one, the first remaining point becomes active
    suspend fun selectShippingMethod(point: DeliveryPointDomainModel): StatusCodeProvider {
        // The shipping method is left as cached. For example, [A active, B, C] without A becomes
        // [B active, C], while removing inactive B gives [A active, C]. Here the state is set
        // before the session writes, the reverse of the other selectors.
        return (getCurrent() ?: return ErrorResult<Nothing>(code = null, data = null))
            .run {
                copy(
                    deliveryPoints = deliveryPoints
                        .filter { it != point }
                        .let { if (point.active) it.mapIndexed { index, p -> p.copy(active = index == 0) } else it }
                )
            }
            .toBody()
            .let { body ->
                CoroutineHelper.safeApiCall { repository.setShippingMethod(body) }.mapResponse<ShippingMethodDomainModel?>(resultMapper)
            }
            .also { if (it !is SuccessResult<*>) return ErrorResult<Nothing>(code = null, data = null) }
            .successOrNull()
            .also { mutableState.value = it }
            .also { serverResult ->
                serverResult?.shippingMethod?.value?.let { service.saveShippingMethod(it) }

                // A store id is looked up only when the server answer is delivery; for pickup
                // nothing is saved here.
                if (serverResult?.shippingMethod == ShippingMethodResponse.DELIVERY) {
                    serverResult.deliveryPoints
                        .find { it.active }
                        ?.let { serverDeliveryPoint ->
                            geocoder.fetchStoreIdForDeliveryPoint(serverDeliveryPoint)
                        }
                        ?.let { storeId -> service.saveStoreId(storeId) }
                }
            }
            .let { SuccessResult(data = true, code = null) }
    }

    /**
     * Replaces the point at index with one built from the inputs and switches to delivery. With 3
     * points, index 3 or -1 returns an error before any request. On success only the state
     * changes: neither the method nor a store id is saved.
     */
    suspend fun updateDeliveryPoint(index: Int, inputs: DeliveryAddressInputs): StatusCodeProvider {
        val current = getCurrent() ?: return ErrorResult<Nothing>(code = null, data = null)
        if (index < 0 || index >= current.deliveryPoints.size) return ErrorResult<Nothing>(code = null, data = null)

        val newListBody = current.deliveryPoints.mapIndexed { i, p ->
            if (i == index) {
                // An empty preferences flow or a null stored region falls back to the default
                // region's id.
                val regionId = delegate.preferences.currentRegion.firstOrNull()?.id
                    ?: RegionRepository.defaultRegion.id
                inputs.toDeliveryPointBody(regionId)
            } else p.toBody()
        }

        val body = current.toBody().copy(
            deliveryPoints = newListBody,
            shippingMethod = ShippingMethodResponse.DELIVERY
        )

        // A failed request returns an error and keeps the previous state.
        return CoroutineHelper.safeApiCall { repository.setShippingMethod(body) }
            .mapResponse<ShippingMethodDomainModel?>(resultMapper)
            .also { if (it !is SuccessResult<*>) return ErrorResult<Nothing>(code = null, data = null) }
            .successOrNull()
            .let {
                mutableState.value = it
                SuccessResult(data = true, code = null)
            }
    }

    suspend fun updateAddress(inputs: DeliveryAddressInputs,): StatusCodeProvider {
        // Убираем active флаг у всех существующих точек
        return (getCurrent() ?: return ErrorResult<Nothing>(code = null, data = null))
            .run {
                // Only the cached copy is changed here; the server answer later decides which
                // point is active.
                val updatedPoints = deliveryPoints.map { it.copy(active = false) }
                copy(
                    deliveryPoints = updatedPoints,
                    shippingMethod = ShippingMethodResponse.DELIVERY
                )
            }
            .toBody()
            .let { body ->
                val regionId = delegate.preferences.currentRegion.firstOrNull()?.id
                    ?: RegionRepository.defaultRegion.id
                // The new point is appended after the existing ones, so with 2 cached points the
                // request carries 3 and the new one is at index 2.
                CoroutineHelper.safeApiCall {
                    repository.setShippingMethod(
                        body.copy(deliveryPoints = body.deliveryPoints + inputs.toDeliveryPointBody(regionId))
                    )
                }
            }
            .mapResponse<ShippingMethodDomainModel?>(resultMapper)
            .also { if (it !is SuccessResult<*>) return ErrorResult<Nothing>(code = null, data = null) }
            .successOrNull()
            .also { serverResult ->
                serverResult?.shippingMethod?.value?.let { service.saveShippingMethod(it) }
                // If the server marks no point active, no store id is saved and the old one
                // remains.
                serverResult?.deliveryPoints
                    ?.find { it.active }
                    ?.let { geocoder.fetchStoreIdForDeliveryPoint(it) }
                    ?.let { service.saveStoreId(it) }
            }
            .also { mutableState.value = it }
            .let { SuccessResult(data = true, code = null) }
    }

    // endregion --------------------------------------------------------------------------------

    suspend fun onRegionChanged(region: RegionDomainModel?) {
        // Only ids are compared. A null region with no stored region does nothing, because null
        // equals null. A null region with a stored one resets it to the default region.
        if (region?.id != delegate.preferences.currentRegion.firstOrNull()?.id)
            delegate.updateCurrentRegion(region ?: RegionRepository.defaultRegion)
    }

    /**
     * successOrNull turns any non-success result into null and casts the success data to the model
     * type. The store id helper returns the route lookup's data as a string, or null when the
     * lookup does not succeed.
     */
    companion object {
        // region Extensions ----------------------------------------------------------------------

        fun NetworkResult<*>.successOrNull() =
            (this as? SuccessResult<*>)?.data as ShippingMethodDomainModel?

        private suspend fun OrdersRepository.fetchStoreIdForDeliveryPoint(
            deliveryPoint: DeliveryPointDomainModel
        ) = (fetchRoute(deliveryPoint.latitude, deliveryPoint.longitude) as? SuccessResult<*>)?.data as String?

        // endregion ------------------------------------------------------------------------------

    }


}
