package app.checkout3

import f00.Clock
import hs.ApiResponse
import app.domain.checkout.ActualCartError409
import app.domain.checkout.AddProductToCart
import app.domain.checkout.Cart
import app.domain.checkout.DeliveryTimeSlot
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.zenvenix.data.network.response.home_screen.api.DeliveryPointBody
import app.datastore.ResultMappers
import app.coroutines.CoroutineHelper
import app.network2.ErrorResult
import app.network2.StatusCodeProvider
import app.network2.SuccessResult
import app.network.api.MobileApi
import app.core2.StoreGroupsMapper
import app.network.mappers.CartChangeMapper
import app.network.mappers.CartMapper
import app.network.mappers.ChangeCartErrorParser
import app.network.mappers.BriveLixErrorParser
import app.network.mappers.SharedInstanceMapper
import app.network.mappers.Tracker
import product.model.ProductDomainModel

class StoreRepository(
    val api: MobileApi,
    private val mapper: CartMapper,
    private val store: Tracker,
    private val retryPolicy: ChangeCartErrorParser,
    private val defaults: CartChangeMapper,
    private val eventSink: Clock,
    private val resultFactory: BriveLixErrorParser,
    private val errorMapper: SharedInstanceMapper,
) {

    /**
     * Holds null until the first cart is published, so collectors must handle null.
     */
    private val mutableState = MutableStateFlow<Cart?>(null)
    val state: StateFlow<Cart?> = mutableState

    suspend fun loadAll(): StatusCodeProvider =
        ResultMappers.toStatus(CoroutineHelper.safeApiCall { api.getStores() })

    suspend fun loadById(id: String): StatusCodeProvider =
        make(CoroutineHelper.safeApiCall { api.getStore(id) })

    suspend fun loadByCode(code: String): StatusCodeProvider =
        make(CoroutineHelper.safeApiCall { api.getStoreByCode(code) })

    suspend fun loadSingle(code: String): StatusCodeProvider =
        make(CoroutineHelper.safeApiCall { api.getStoreByShortCode(code) })

    suspend fun loadByQuery(query: String): StatusCodeProvider =
        ResultMappers.mapResponseWithError(
            CoroutineHelper.safeApiCall { api.getStores(query) }, errorMapper, resultFactory, true
        )

    /**
     * A successful change does not update the state here; only a conflict that carries a cart
     * does.
     */
    suspend fun loadAndPublish(id: String): StatusCodeProvider {
        val statusCodeProvider = ResultMappers.mapResponseWithError(
            CoroutineHelper.safeApiCall { api.changeCartItem(id) }, errorMapper, store, true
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

    suspend fun loadByPair(codeid: String, id: String, codeInt: String): StatusCodeProvider {
        // The id goes first, ahead of codeid, unlike this method's parameter order.
        val request = CoroutineHelper.safeApiCall { api.changeCartItemV2(id, codeid, codeInt) }
        val statusCodeProvider = ResultMappers.mapResponseWithError(request, mapper, retryPolicy, true)

        if (statusCodeProvider is SuccessResult) {
            val cart = statusCodeProvider.data
            if (cart != null) {
                mutableState.value = cart
                dispatchTargets(cart)
            }
        }
        return statusCodeProvider
    }

    /**
     * The result is returned without publishing a cart to the state.
     */
    suspend fun loadByFilter(body: AddProductToCart): StatusCodeProvider =
        ResultMappers.mapResponseWithError(
            CoroutineHelper.safeApiCall { api.changeCartItemV3(body) }, defaults, retryPolicy, false
        )

    /**
     * A list of ids is sent as one comma-separated value, for example ["a", "b"] becomes "a,b". A
     * null list is passed through as null.
     */
    suspend fun loadWithParams(id: String, ids: List<String>?): StatusCodeProvider =
        make(CoroutineHelper.safeApiCall { api.getCartItemByList(id, ids?.joinToString(",")) })

    suspend fun loadPrimary(): StatusCodeProvider =
        make(CoroutineHelper.safeApiCall { api.getDeliveryPoints() })

    suspend fun loadMapped(): StatusCodeProvider =
        ResultMappers.mapResponse(CoroutineHelper.safeApiCall { api.getStoreGroupsIds() }, StoreGroupsMapper())

    suspend fun loadFlag(flag: Boolean): StatusCodeProvider =
        ResultMappers.toStatus(CoroutineHelper.safeApiCall { api.getStores(flag) })

    suspend fun submitDeliveryPoint(query: DeliveryTimeSlot, slot: String, body: DeliveryPointBody): StatusCodeProvider =
        make(CoroutineHelper.safeApiCall { api.setDeliveryPoint(query, slot, body) })

    suspend fun updateDeliveryDate(
        query: String,
        slot: String,
        date: String,
        address: String,
        comment: String,
        latitude: Double?,
        longitude: Double?,
    ): StatusCodeProvider =
        make(
            CoroutineHelper.safeApiCall {
                // The comment goes before the address here, the reverse of this method's parameter
                // order, so reordering either list changes which value the API receives.
                api.setDeliveryDate(query, slot, date, comment, address, latitude, longitude)
            }
        )

    /**
     * Registers with the event sink every bundle found on items across all shipping groups; items
     * without bundles are skipped. A cart with no items registers nothing.
     */
    fun dispatchTargets(cart: Cart) {
        val productDomainModels = mutableListOf<ProductDomainModel>()
        for (group in cart.shippingGroups) {
            productDomainModels.addAll(group.items)
        }
        val products = productDomainModels.filter { it.bundles != null }
        val bundles = products.mapNotNull { it.bundles }
        for (bundle in bundles) {
            eventSink.register(bundle)
        }
    }

    /**
     * Only a success with a non-null cart replaces the state and registers bundles. Errors and
     * empty payloads leave the last published cart untouched.
     */
    fun make(response: ApiResponse): StatusCodeProvider {
        val statusCodeProvider = ResultMappers.mapResponse(response, mapper)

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
