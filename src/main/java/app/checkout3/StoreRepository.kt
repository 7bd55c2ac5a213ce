/*
 * Wraps one cart's checkout API calls and keeps the last cart it was given in a state flow. Each
 * call runs inside CoroutineHelper.safeApiCall, and one of the mappers turns its response into a
 * NetworkResult. Calls that return a cart go through make, which publishes a successful non-null
 * cart, while loadByPair and loadAndPublish publish on their own paths. Every publish sets
 * mutableState and then runs dispatchTargets. Calls that return no cart leave the state as it was.
 */
package app.checkout3

import retrofit2.Response
import app.domain.checkout.ActualCartError409
import app.domain.checkout.AddProductToCart
import app.domain.checkout.CartDomainModel as Cart
import app.domain.checkout.ChangeCartProductDomainModel
import time.Clock
import app.domain.checkout.DeliveryTimeSlot
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.zenvenix.data.network.response.home_screen.api.DeliveryPointBody
import checkout.delivery.TimeSlotBody
import checkout.delivery.TimeSlotSelectionBody
import ru.zenvenix.data.network.request.ReplaceBundleBody
import app.network.result.extractBody
import app.network.result.mapResponse
import app.network.result.mapResponseWithError
import app.coroutines.CoroutineHelper
import app.network2.ErrorResult
import app.network2.NetworkResult
import app.network2.SuccessResult
import app.network.api.MobileApi
import app.core2.CommonHelpers
import app.network.mappers.CartChangeMapper
import app.network.mappers.CartMapper
import app.network.mappers.ChangeCartErrorParser
import app.network.mappers.BriveLixErrorParser
import app.network.mappers.SharedInstanceMapper
import app.network.mappers.Tracker
import product.model.ProductDomainModel
import ru.zenvenix.data.network.request.ChangeCartProductBody
import ru.zenvenix.data.network.response.common.ProductType
import ru.zenvenix.data.network.errors.ChangeCartErrorResponse

class StoreRepository(
    val api: MobileApi,
    private val mapper: CartMapper,
    private val store: Tracker,
    private val retryPolicy: ChangeCartErrorParser,
    private val defaults: CartChangeMapper,
    val eventSink: Clock,
    private val resultFactory: BriveLixErrorParser,
    private val errorMapper: SharedInstanceMapper,
) {

    /**
     * Starts at null and changes only when a cart is published, so readers see null until the
     * first successful cart call. No path sets it back to null.
     */
    private val mutableState = MutableStateFlow<Cart?>(null)
    val state: StateFlow<Cart?> = mutableState

    /**
     * Clears the cart through the API and keeps only success or error, without touching the state,
     * which holds the old cart until another call publishes.
     */
    suspend fun loadAll(): NetworkResult<Unit> =
        CoroutineHelper.safeApiCall { api.clearCart() }.extractBody()

    /**
     * A null id is sent as an empty string, so loadById(null) and loadById("") make the same
     * request.
     */
    suspend fun loadById(id: String?): NetworkResult<Cart?> =
        make(CoroutineHelper.safeApiCall { CheckoutLambda(2, this, id.orEmpty())() })

    suspend fun loadByCode(code: String): NetworkResult<Cart?> =
        make(CoroutineHelper.safeApiCall { CheckoutLambda(1, this, code)() as Response<*> })

    suspend fun loadSingle(code: String): NetworkResult<Cart?> =
        make(CoroutineHelper.safeApiCall { CheckoutLambda(3, this, code)() as Response<*> })

    /**
     * The result is mapped with errorMapper and resultFactory instead of going through make, so
     * nothing is published even on success.
     */
    suspend fun loadByQuery(query: String): NetworkResult<Any?> =
        mapResponseWithError(
            CoroutineHelper.safeApiCall { CheckoutLambda(0, this, query)() as Response<*> }, errorMapper, resultFactory, true
        )

    suspend fun loadAndPublish(id: String): NetworkResult<Any?> {
        // Errors are mapped through store, and only the ErrorResult branch below publishes, so a
        // success here leaves the state unchanged.
        val statusCodeProvider = mapResponseWithError(
            CoroutineHelper.safeApiCall { CheckoutLambda(4, this, id)() as Response<*> }, errorMapper, store, true
        )
        // A conflict response still carries the actual cart, which is published as the new state
        if (statusCodeProvider is ErrorResult) {
            val response = statusCodeProvider.data as? ActualCartError409
            if (response != null) {
                val cart = response.cart
                if (cart != null) {
                    mutableState.value = cart
                    dispatchTargets(cart)
                }
            }
        }
        return statusCodeProvider
    }

    suspend fun loadByPair(codeid: String, id: String, codeInt: String): NetworkResult<Any?> {
        // The body takes id before codeid, the reverse of this method's parameter order, and the
        // leading 1 is the same on every call.
        val request = CoroutineHelper.safeApiCall { api.replaceToBundle(ReplaceBundleBody(1, id, codeid, codeInt)) }
        val statusCodeProvider = mapResponseWithError(request, mapper, retryPolicy, true)

        if (statusCodeProvider is SuccessResult) {
            val cart = statusCodeProvider.data as Cart?
            if (cart != null) {
                mutableState.value = cart
                dispatchTargets(cart)
            }
        }
        return statusCodeProvider
    }

    /**
     * The result is mapped with defaults, retryPolicy and the flag false, and the state is not
     * updated here.
     */
    suspend fun loadByFilter(body: AddProductToCart): NetworkResult<Any?> =
        mapResponseWithError(
            CoroutineHelper.safeApiCall {
                val info = body.productShortInfo
                // Bundles and plain products differ only in this type field, and a null name is
                // sent as an empty string.
                val type = if (info.isBundle) ProductType.BUNDLE else ProductType.PRODUCT
                api.changeCartProduct(
                    ChangeCartProductBody(info.productId, info.priceId, info.price, body.nowInCartAmount, type, info.name ?: "")
                )
            }, defaults, retryPolicy, false
        )

    /**
     * Replaces the error products with the bundle id (ForceReplaceLambda: one body entry per product,
     * with only its id and type).
     */
    suspend fun loadWithParams(id: String, errorProducts: List<ChangeCartErrorResponse.ErrorProductResponse>): NetworkResult<Cart?> =
        make(CoroutineHelper.safeApiCall { ForceReplaceLambda(this, id, errorProducts)() as Response<*> })

    /**
     * Fetches the current cart and publishes it through make, which refreshes the state after
     * calls that return no cart.
     */
    suspend fun loadPrimary(): NetworkResult<Cart?> =
        make(CoroutineHelper.safeApiCall { api.getCart() })

    /**
     * Only the count comes back, mapped by CommonHelpers.INSTANCE, and the published cart stays as
     * it was.
     */
    suspend fun loadMapped(): NetworkResult<Int?> =
        CoroutineHelper.safeApiCall { api.getCartCount() }.mapResponse(CommonHelpers.INSTANCE)

    /** Writes the cart's bonuses off (or stops): the cart itself does not come back, so it is loaded again after. */
    suspend fun loadBonuses(flag: Boolean): NetworkResult<*> =
        CoroutineHelper.safeApiCall { UseBonusesLambda(this, flag, 0)() as Response<*> }.extractBody()

    suspend fun loadFlag(flag: Boolean): NetworkResult<*> =
        CoroutineHelper.safeApiCall { api.getPromotionPopup(flag) }.extractBody()

    /**
     * Combines the address fields of body with the slot in query. A null address becomes an empty
     * string, and a null query.end is sent as null.
     */
    suspend fun submitDeliveryPoint(query: DeliveryTimeSlot, slot: String, body: DeliveryPointBody): NetworkResult<Cart?> =
        make(
            CoroutineHelper.safeApiCall {
                api.changeDeliveryTimeslot(
                    TimeSlotSelectionBody(
                        slot, body.address.orEmpty(), body.entrance, body.entryCode, body.floor, body.apartment,
                        body.latitude, body.longitude,
                        TimeSlotBody(
                            query.slotId, query.timeZone, query.start, query.end?.value, query.storeId, query.storeInn,
                            query.storeName, query.price, query.carrier
                        )
                    )
                )
            }
        )

    suspend fun submitPoint(
        cordsAddress: String?,
        cordsEntrance: String?,
        cordsCode: String?,
        cordsFloor: String?,
        cordsFlat: String?,
        lat: Double?,
        lon: Double?,
    ): NetworkResult<Cart?> =
        make(
            CoroutineHelper.safeApiCall {
                // The flat goes before the floor here, the reverse of this method's parameter
                // order, so reordering either list changes which value the API receives.
                SendRequestLambda(this, cordsAddress, cordsEntrance, cordsCode, cordsFlat, cordsFloor, lat, lon)() as Response<*>
            }
        )

    /**
     * Gathers the items of every shipping group, keeps those with bundles and registers each
     * bundle with eventSink. For example, groups of 3 and 2 items where two items carry bundles
     * lead to two register calls. It runs on every publish, so a bundle still in the cart is
     * registered again each time.
     */
    fun dispatchTargets(cart: Cart) {
        val productDomainModels = mutableListOf<ProductDomainModel>()
        for (group in cart.shippingGroups) {
            @Suppress("UNCHECKED_CAST")
            productDomainModels.addAll(group.items as List<ProductDomainModel>)
        }
        val products = productDomainModels.filter { it.bundles != null }
        val bundles = products.mapNotNull { it.bundles }
        for (bundle in bundles) {
            eventSink.register(bundle)
        }
    }

    /**
     * Shared path for calls that return a cart. It maps the response with mapper and publishes
     * only a successful non-null cart, so an error or an empty success leaves the previous cart in
     * place.
     */
    fun make(response: Response<*>?): NetworkResult<Cart?> {
        val statusCodeProvider = response.mapResponse<Cart?>(mapper)

        if (statusCodeProvider is SuccessResult) {
            val cart = statusCodeProvider.data
            if (cart != null) {
                mutableState.value = cart
                dispatchTargets(cart)
            }
        }
        return statusCodeProvider
    }
}
