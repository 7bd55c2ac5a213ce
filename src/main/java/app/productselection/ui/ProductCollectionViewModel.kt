package app.productselection.ui

import android.app.Application
import androidx.lifecycle.viewModelScope
import analytics.galvenor.GalvenorTracker
import app.sheet.BaseViewModel
import app.state4.TextValue
import app.ui.holders.CheckoutNavigator
import app.ui.holders.RangeUtils
import app.domain.checkout.AddProductToCart
import bundles.BundlesSource
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import productcollection.CancelEvent
import remote.fetch.PageRepository as FetchPageRepository
import ru.zenvenix.ui.main.store_selection.dialogs.store_info.ItemViewType

/**
 * The product collection screen's view model: shows the collection [id] from [bundlesSource]
 * (ProductCollectionCollector kind 0 builds the cards), opens a card, toggles favourites and
 * adds to the cart (ProductCollectionActionLambda).
 */
class ProductCollectionViewModel(
    application: Application,
    val cartInteractor: CheckoutNavigator,
    private val bundlesSource: BundlesSource,
    val itemConfig: ProductRepositoryHolder,
    val favoritesInteractor: FetchPageRepository,
    val analytics: GalvenorTracker,
    private val id: String,
    val itemViewType: ItemViewType,
) : BaseViewModel<ProductCollectionState, ProductSelectionBase, ProductCollectionFragmentBase>(application) {

    val state: ProductCollectionState? get() = viewState

    init {
        setViewState(ProductCollectionState(emptyList(), TextValue(value = "")))
        viewModelScope.launch(block = ProductCollectionLambda(this, 0))
    }

    suspend fun loadCollection() {
        // A collection that is no longer held (the process was restarted) closes the screen.
        if (!bundlesSource.flows.containsKey(id)) return sendEffect(CancelEvent)
        bundlesSource.flow(id).filterNotNull().collect(ProductCollectionCollector(this, 0))
    }

    fun updateState(state: ProductCollectionState?) {
        if (state != null) setViewState(state)
    }

    fun sendEffect(effect: ProductCollectionFragmentBase) = postEffect(effect)

    /** The cards' counters: shown at once, undone ([revert]) when the cart refuses the add. */
    fun updateProductCount(model: AddProductToCart, revert: Boolean) {
        val current = state ?: return
        val data = current.data.map {
            if (it.id == model.productShortInfo.productId) RangeUtils.offsetBy(it, model, revert) else it
        }
        setViewState(ProductCollectionState(data, current.title))
    }

    override fun onAction(viewAction: ProductSelectionBase) = onSelectionResult(viewAction)

    fun onSelectionResult(action: ProductSelectionBase) {
        when (action) {
            is OnProductCard -> postEffect(DetailsCard(action.id, action.isBundle))
            is OnFavorite -> viewModelScope.launch(block = ProductCollectionActionLambda(this, action, 0))
            is ProductCountChange -> {
                updateProductCount(action.model, false)
                viewModelScope.launch(block = ProductCollectionActionLambda(this, action, 1))
            }
            // ReplaceOnBundle (a bundle collection's card) runs in ProductCollectionActionLambda.2 (kept out).
            else -> Unit
        }
    }
}
