/*
 * Loads favourites page by page and keeps the accumulated list in a state flow, and adds or
 * removes a single product or bundle from favourites. Only successful pulls change the state, so a
 * failed page is returned to the caller while the loaded list stays as it was. Page 1 should be
 * pulled first, because any other page appends to what the state already holds.
 */
package remote.fetch

import app.network.api.MobileApi
import app.network.result.mapResponse
import app.coroutines.CoroutineHelper.safeApiCall
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import product.mapping.ProductsResponseMapper
import app.network2.NetworkResult
import app.network2.ErrorResult
import app.network2.ProductIdBody
import app.network2.SuccessResult
import ru.zenvenix.data.network.response.common.ProductType

class PageRepository(
    val api: MobileApi,
    val mapper: ProductsResponseMapper
) {
    val state: MutableStateFlow<NetworkResult<*>> = MutableStateFlow(SuccessResult(emptyList<Any>(), 200))
    /**
     * The same object as state, so writes through either are seen by both.
     */
    val stateFlow: MutableStateFlow<NetworkResult<*>> = state

    suspend fun pull(page: Int, limit: Int): NetworkResult<*> {
        val response = safeApiCall { api.getFavorites(page, limit) }
        val result = response.mapResponse<Any>(mapper)
        if (result is SuccessResult) {
            state.update { current ->
                val items = result.data as List<Any>? ?: emptyList()
                if (page == 1) {
                    // The first page replaces whatever was loaded before
                    SuccessResult(items, 200)
                } else {
                    // Later pages are appended to the items already loaded
                    val existing = (current as? SuccessResult)?.data as List<Any>? ?: emptyList()
                    // With 20 items loaded and page 2 returning 10, the state holds 30; duplicates
                    // are kept.
                    SuccessResult(existing + items, 200)
                }
            }
        }
        return result
    }

    suspend fun toggle(productId: String, isBundle: Boolean, add: Boolean): NetworkResult<*> {
        val response = safeApiCall {
            val type = if (isBundle) ProductType.BUNDLE else ProductType.PRODUCT
            val body = ProductIdBody(productId, type)
            if (add) api.addFavorites(body) else api.removeFavorites(body)
        }
        // The helper yields null when the call produced no response
        if (response == null) {
            return ErrorResult<Nothing>("Response not received!", null, data = null)
        }
        // Success is judged only by the HTTP status of the raw response; the body is not read.
        val raw = response.raw()
        val isSuccessful = raw.isSuccessful
        val code = raw.code
        if (!isSuccessful) {
            return ErrorResult<Nothing>(raw.message, code, data = null)
        }
        return SuccessResult(true, code)
    }
}
