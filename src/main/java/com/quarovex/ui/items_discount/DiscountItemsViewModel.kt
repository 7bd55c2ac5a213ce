package com.quarovex.ui.items_discount

import analytics.Analytics
import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import com.quarovex.api.GzApi
import com.quarovex.api.GzApiFactory
import com.quarovex.clean.domain.models.Meta
import com.quarovex.clean.domain.models.Product
import com.quarovex.repository.ClientRepository
import com.quarovex.valueobject.Store
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import mm.AppComponent
import resource.Resource
import state.UiState

/**
 * The discount products screen: loads the discounted products from the API ([stateFlow] goes
 * LOADING, then DATA or ERROR, and [meta] gets their count), keeps the products the screen shows
 * and sends the quantity changes made on them to the cart.
 */
class DiscountItemsViewModel(application: Application, handle: SavedStateHandle) : AndroidViewModel(application) {

    private val api: GzApi = GzApiFactory.create(application)

    private val client = ClientRepository(api, application.getSharedPreferences(AppComponent.PREFS, Context.MODE_PRIVATE))

    val title: String = handle.get<String>("title") ?: ""

    // Every state reaches the screen, an equal one too: after a quantity change the same products, changed in place,
    // are shown again.
    private val state = MutableSharedFlow<UiState>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val stateFlow: Flow<UiState> = state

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
            state.tryEmit(UiState(UiState.LOADING))
            state.tryEmit(try {
                val items = api.getDiscountItems(1)
                metaState.value = Meta(total = items.size)
                UiState(UiState.DATA, items)
            } catch (e: Exception) {
                UiState(UiState.ERROR, error = e)
            })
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

    /** Sends the quantity that the product's row set to the cart; the row then shows the cart's quantity. */
    fun onChangeQuantity(product: Product) {
        viewModelScope.launch {
            // A failed change leaves the product as the cart has it.
            val cart = try {
                client.setCartQuantity(product.id, product.quantity)
            } catch (e: Exception) {
                Analytics.trackError(e.message)
                runCatching { api.getCart(client.authHeader()) }.getOrNull()
            }
            if (cart != null) product.quantity = cart.products.find { it.id == product.id }?.quantity ?: 0
            product.isProgress = false
            product.event = Product.Event.NONE
            state.tryEmit(UiState(UiState.DATA, shown.value))
        }
    }
}
