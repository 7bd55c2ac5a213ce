package state

import com.quarovex.clean.domain.models.Product

/**
 * The state of a product list screen: [status] is [LOADING], [ERROR] or [DATA] (the products
 * have arrived; the screen shows them), with the products or the error.
 */
data class UiState(
    val status: Int,
    val products: List<Product> = emptyList(),
    val error: Throwable? = null
) {
    companion object {
        const val LOADING = 1
        const val ERROR = 2
        const val DATA = 3
    }
}
