/*
 * Wraps one network call as a parameterless suspend function, so a caller can store it as a value
 * and run it later. The receiver, payload and kind are fixed at construction, and each invoke
 * branches on kind to cast them, build the request and await a single API call. The response is
 * returned as Any?, so the caller casts it back to the expected type.
 */
package app.paging

import app.network.api.MobileApi
import app.network.api.UpdatePushTokenBody
import app.domain.checkout.AddProductToCart
import catalog2.CatalogRequest
import order.MakeOrderBody
import order.OrderByOneClickBody
import api.body.PushDeliveredBody
import app.checkout3.DualStateHolder
import app.checkout3.OrderRepository
import app.checkout3.ProfileRepository
import app.checkout3.StoreRepository
import app.checkout3.SuggestionRepository
import ru.zenvenix.data.network.request.ChangeCartProductBody
import ru.zenvenix.data.network.response.common.ProductType
import ru.zenvenix.data.network.response.profile.ProfileBody
import ru.zenvenix.push.firebase.FirebaseMessagingServiceImpl

/**
 * Runs one suspend call chosen by kind. Each branch casts receiver and payload to its own types,
 * so a mismatched pair throws ClassCastException, and any kind outside 0 to 17 falls into the
 * push-delivery branch. Kinds 0-6, 10, 13, 15 and 16 are in SuspendTask3.2.kt (kept out).
 */
class SuspendTask3(
    private val receiver: Any?,
    private val payload: Any?,
    private val kind: Int) : suspend () -> Any? {

    /**
     * Builds a task with a null receiver. Kind comes first here, in the opposite order to the
     * primary constructor.
     */
    constructor(kind: Int, payload: Any?) : this(null, payload, kind)

    override suspend fun invoke(): Any? {
        var result: Any? = Unit
        when (kind) {
            7 -> {
                val api = (receiver as StoreRepository).api
                val item = payload as AddProductToCart
                val info = item.productShortInfo
                val id = info.productId
                val priceId = info.priceId
                val price = info.price
                // The quantity is passed on unchanged from nowInCartAmount, with no arithmetic
                // applied.
                val qty = item.nowInCartAmount
                // A null name is sent as an empty string.
                val name = info.name ?: ""
                // The bundle flag chooses the type: isBundle true gives BUNDLE, and false gives
                // PRODUCT.
                val type = if (info.isBundle) ProductType.BUNDLE else ProductType.PRODUCT
                val body = ChangeCartProductBody(id, priceId, price, qty, type, name)
                result = api.changeCartProduct(body)
            }
            8 -> {
                val api = (receiver as OrderRepository).api
                result = api.createOrder(payload as MakeOrderBody)
            }
            9 -> {
                val api = (receiver as OrderRepository).api
                result = api.createOneClickOrder(payload as OrderByOneClickBody)
            }
            11 -> {
                val api = (receiver as ProfileRepository).service
                result = api.updateProfile(payload as ProfileBody)
            }
            12 -> {
                val api = (receiver as ProfileRepository).service
                result = api.updatePushToken(payload as UpdatePushTokenBody)
            }
            14 -> {
                val api = (receiver as DualStateHolder).state
                result = api.getCatalog(payload as CatalogRequest)
            }
            17 -> {
                val api = (receiver as SuggestionRepository).api
                result = api.getSuggestions(payload as String)
            }
            else -> {
                // Reading value on the Lazy creates the API on first use and reuses it afterwards.
                // The result is then cast to MobileApi.
                val value = ((receiver as FirebaseMessagingServiceImpl).mobileApiLazy.value) as MobileApi
                val body = PushDeliveredBody(payload as String)
                result = value.sendPushDelivery(body)
            }
        }
        // The response is returned uncast, so it is up to the caller to match it to the kind it
        // requested.
        return result
    }
}
