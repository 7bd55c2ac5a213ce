package remote.fetch

import app.network.api.MobileApi
import converter.toApiResult
import app.coroutines.CoroutineHelper.safeApiCall
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import product.mapping.ProductsResponseMapper
import model.ApiResult
import app.network2.ErrorResult
import app.network2.ProductIdBody
import app.network2.SuccessResult
import ru.zenvenix.data.network.response.common.ProductType

class PageRepository(
    val api: MobileApi,
    val mapper: ProductsResponseMapper
) {
    val state: MutableStateFlow<ApiResult> = MutableStateFlow(SuccessResult(200, emptyList<Any>()))
    /**
     * This is the same flow object as state, not a copy.
     */
    val stateFlow: MutableStateFlow<ApiResult> = state

    suspend fun pull(page: Int, limit: Int): ApiResult {
        val response = safeApiCall { api.getPage(page, limit) }
        val result = toApiResult(response, mapper)
        // A failed fetch leaves the state as it was, so pages already loaded stay visible.
        if (result is SuccessResult) {
            state.update { current ->
                val items = result.data as List<Any>? ?: emptyList()
                if (page == 1) {
                    // The first page replaces whatever was loaded before
                    SuccessResult(200, items)
                } else {
                    // Later pages are appended to the items already loaded
                    val existing = (current as? SuccessResult)?.data as List<Any>? ?: emptyList()
                    // Items are appended without checking for duplicates, so pulling the same
                    // later page twice lists its items twice.
                    SuccessResult(200, existing + items)
                }
            }
        }
        return result
    }

    suspend fun toggle(productId: String, isBundle: Boolean, add: Boolean): ApiResult {
        val response = safeApiCall {
            val type = if (isBundle) ProductType.BUNDLE else ProductType.PRODUCT
            val body = ProductIdBody(productId, type)
            if (add) api.addProduct(body) else api.removeProduct(body)
        }
        // The helper yields null when the call produced no response
        if (response == null) {
            return ErrorResult("Response not received!", null)
        }
        val raw = response.raw
        val isSuccessful = raw.isSuccessful
        val code = raw.code
        if (!isSuccessful) {
            return ErrorResult(raw.message, code)
        }
        // A successful toggle carries true as its data, not the response body.
        return SuccessResult(code, true)
    }
}
