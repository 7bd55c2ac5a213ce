package com.quarovex.ui.items_discount

import analytics.Analytics
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import com.quarovex.api.GzApi
import com.quarovex.api.GzApiFactory
import com.quarovex.clean.domain.models.Meta
import com.quarovex.clean.domain.models.Product
import com.quarovex.valueobject.Store
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import resource.Resource
import state.UiState

/**
 * The discount products screen: loads the discounted products from the API ([stateFlow] goes
 * LOADING, then DATA or ERROR, and [meta] gets their count), keeps the products the screen shows
 * and applies the quantity changes made on them.
 */
class DiscountItemsViewModel(application: Application, handle: SavedStateHandle) : AndroidViewModel(application) {

    private val api: GzApi = GzApiFactory.create(application)

    val title: String = handle.get<String>("title") ?: ""

    private val state = MutableStateFlow(UiState(UiState.LOADING))
    val stateFlow: StateFlow<UiState> = state.asStateFlow()

    private val metaState = MutableStateFlow<Meta?>(null)
    val meta = metaState.filterNotNull()

    val feedback = MutableSharedFlow<Resource<*>>()
    val clientResource = MutableSharedFlow<Resource<*>>()
    val defaultStoreFlow = MutableStateFlow<Store?>(null)

    private val shown = MutableStateFlow<List<Product>>(emptyList())
    /** The products the screen shows. */
    val products: StateFlow<List<Product>> = shown.asStateFlow()

    var loadStates: CombinedLoadStates? = null
        private set

    var favoriteStoreAddress: String? = null
        private set

    init {
        load()
    }

    fun load() {
        viewModelScope.launch {
            state.value = UiState(UiState.LOADING)
            state.value = try {
                val items = api.getDiscountItems(1)
                metaState.value = Meta(total = items.size)
                UiState(UiState.DATA, items)
            } catch (e: Exception) {
                UiState(UiState.ERROR, error = e)
            }
        }
    }

    fun onLoadState(loadStates: CombinedLoadStates) {
        this.loadStates = loadStates
    }

    fun onMeta(meta: Meta) {
        metaState.value = meta
    }

    fun onFeedback(feedback: Resource<*>) {
        feedback.error?.let { Analytics.trackError(it.message) }
    }

    fun onClientResource(resource: Resource<*>) {
        resource.error?.let { Analytics.trackError(it.message) }
    }

    fun onFavoriteStore(address: String?) {
        favoriteStoreAddress = address
    }

    fun onPagingData(state: UiState) {
        shown.value = state.products
    }

    fun onBuyOneClick(product: Product) {
        Analytics.productAction("Discount", title, "Discount", product.name, product.id, product.price)
    }

    fun onItemClick(product: Product) {
        Analytics.selectItem("Discount", title, "Discount", product.name, product.id, product.price)
    }

    /** BUY and INC add one, DEC takes one off, REMOVE takes the product out of the cart. */
    fun onChangeQuantity(product: Product) {
        product.quantity = when (product.event) {
            Product.Event.BUY, Product.Event.INC -> product.quantity + 1
            Product.Event.DEC -> (product.quantity - 1).coerceAtLeast(0)
            Product.Event.REMOVE -> 0
            else -> return
        }
        product.event = Product.Event.NONE
        shown.value = shown.value.map { if (it.id == product.id) product else it }
    }
}
