package app.checkout3

import app.network.api.MobileApi
import app.coroutines.CoroutineHelper
import app.domain.checkout.CartDomainModel
import app.network.mappers.CartMapper
import app.network.result.mapResponse

internal class CartRunner(
    val api: MobileApi, val store: CartMapper
) {
    suspend fun execute(): Any? {
        val apiResult = CoroutineHelper.safeApiCall {
            api.getCart()
        }
        // The raw response goes through safeApiCall first; mapResponse then maps it with store.
        return apiResult.mapResponse<CartDomainModel>(store)
    }
}
