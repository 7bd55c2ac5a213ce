package app.checkout3

import app.network.api.MobileApi
import checkout.FeatureFlags
import dispatch.CoroutineHelper
import mapping.toResult

internal class CartRunner(
    val api: MobileApi, val store: FeatureFlags
) {
    suspend fun execute(): Any? {
        val apiResult = CoroutineHelper.runRequest {
            api.fetchCart3()
        }
        // The raw response goes through runRequest first; toResult then maps it with store.
        return apiResult.toResult(store)
    }
}
