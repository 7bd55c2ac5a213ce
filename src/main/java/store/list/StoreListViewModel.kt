/*
 * Wraps a PageRepository for the store list screen. Pages load through SharedStateFlow, whose
 * stateFlow is exposed as state. removeItem and adjustItemCount edit the repository's cached
 * SuccessResult list directly, so the shown list changes without another request.
 */
package store.list

import app.flow.SharedStateFlow
import app.screen.ScreenEvent
import app.network2.SuccessResult
import java.net.HttpURLConnection
import kotlinx.coroutines.flow.MutableStateFlow
import product.model.ProductDomainModel
import remote.fetch.PageRepository

class StoreListViewModel(
    val repository: PageRepository
) {

    /**
     * The loader reports whether the page was the last one. With size 10, a page of 7 items gives
     * true and a full page of 10 gives false. Null data counts as 0, which gives true. A
     * non-success result throws.
     */
    val paginationHelper = SharedStateFlow<Int, Int> { key, size ->
        val networkResult = repository.pull(key, size)

        when (networkResult) {
            is SuccessResult -> ((networkResult.data as List<*>?)?.size ?: 0) < size
            else -> throw Exception("Ошибка загрузки страницы")
        }
    }


    val state: MutableStateFlow<ScreenEvent> = paginationHelper.stateFlow

    suspend fun start() {

        paginationHelper.collect()


        // Requests page 1 with size 10 directly from the repository.
        repository.pull(1, 10)
    }

    suspend fun removeItem(
        itemId: String,
        isRemoving: Boolean,
        providePayload: Boolean
    ): Boolean {
        val mutationResult = repository.toggle(itemId, isRemoving, providePayload)
        // Success requires a SuccessResult whose data is true. A null value or any other result
        // counts as false.
        val mutationSuccess = (mutationResult as? SuccessResult)?.data as Boolean?
            ?: false

        if (mutationSuccess) {

            repository.state.value.let { currentInfo ->
                if (currentInfo is SuccessResult) {
                    // Removes every cached item with that id. If the cache is not a SuccessResult,
                    // nothing changes.
                    val updatedData = (currentInfo.data as List<ProductDomainModel>?)?.filter { it.id != itemId }
                    repository.state.value = SuccessResult(updatedData, HttpURLConnection.HTTP_OK)
                }
            }
        }
        return mutationSuccess
    }

    /**
     * Корректирует количество определённого товара в локальном списке.
     */
    fun adjustItemCount(delta: Int, productId: String) {
        val currentState = repository.state
        val value = currentState.value
        if (value is SuccessResult) {
            val list = value.data as List<ProductDomainModel>?
            val updatedList = list?.map { item ->
                if (item.id == productId) {
                    // A null amount counts as 0. For example, amount 3 with delta -1 gives 2, and
                    // a null amount with delta 1 gives 1.
                    val currentQty = item.amount ?: 0
                    val adjustedQty = currentQty + delta

                    item.copyWithAmount(adjustedQty)
                } else item
            }
            // The state is replaced with code HTTP_OK even when no item matched the id.
            currentState.value = SuccessResult(
                code = HttpURLConnection.HTTP_OK,
                data = updatedList
            )
        }
    }
}
