package pn

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import com.quarovex.api.GzApi
import com.quarovex.clean.domain.models.Product
import com.quarovex.clean.domain.models.ProductExpiring
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import resource.Resource

/**
 * Program B's item details screen (ui.item_details.ItemDetailsFragment): loads the product by the
 * code in the screen's arguments, then pages its analogs once the screen hands the product's id
 * back; keeps the expiring option the user picked.
 */
class ProductViewModel(private val api: GzApi, handle: SavedStateHandle) : ViewModel() {

    private val code = handle.get<String>("item_code") ?: throw IllegalArgumentException("Argument \"item_code\" is missing")

    val product = MutableStateFlow<Resource<Product>>(Resource.loading())
    val analogs = MutableStateFlow<PagingData<Product>?>(null)
    val selectedExpiring = MutableStateFlow<ProductExpiring?>(null)

    /** Where the screen was opened from, reported with add-to-cart events (absent when not given). */
    val origin = MutableStateFlow(handle.get<String>("origin"))

    private var productId: Long? = null
    private var analogsJob: Job? = null

    init {
        load()
    }

    fun load() {
        viewModelScope.launch {
            product.value = Resource.loading(product.value.data)
            product.value = try {
                Resource.success(api.getItem(code))
            } catch (error: Exception) {
                Resource.error(error)
            }
        }
    }

    fun setProduct(product: Product) {
        this.product.value = Resource.success(product)
    }

    /** Pages the analogs of the product (once per product). */
    fun setProductId(id: Long) {
        if (productId == id) return
        productId = id
        analogsJob?.cancel()
        analogsJob = viewModelScope.launch {
            Pager(PagingConfig(PAGE_SIZE)) { AnalogsSource(api, id) }.flow.cachedIn(viewModelScope).collect { analogs.value = it }
        }
    }

    fun setExpiring(expiring: ProductExpiring?) {
        selectedExpiring.value = expiring
    }

    private class AnalogsSource(private val api: GzApi, private val id: Long) : PagingSource<Int, Product>() {
        override fun getRefreshKey(state: PagingState<Int, Product>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Product> = try {
            val page = params.key ?: 1
            val items = api.getAnalogs(id, page)
            LoadResult.Page(items, if (page == 1) null else page - 1, if (items.size < PAGE_SIZE) null else page + 1)
        } catch (error: Exception) {
            LoadResult.Error(error)
        }
    }

    private companion object {
        const val PAGE_SIZE = 10
    }
}
