/*
 * Carries everything a product list item needs to render and react to clicks, as produced by
 * ProductPresentationMapper. All fields are read-only except isFavorite, which can be changed in
 * place on an existing instance. The two helper methods return copies that differ in a single
 * field and leave the original untouched.
 */
package advertisement.args

import app.counter.CounterState
import app.label.presentation.LabelPresentationModel
import app.label.presentation.PricePresentationModel
import app.label.presentation.ShippingLabelPresentationModel
import app.label.presentation.StockInfoPresentationModel
import app.state4.TextValue
import app.store.models.ImagePresentationModel
import product.model.CheaperStartFrom as CheaperStartFromDomainModel
import ru.zenvenix.ui.main.store_selection.dialogs.store_info.ItemViewType

/**
 * labelsContainerVisibility holds an android.view.View visibility constant, and bundles nests
 * models of this same type. The callback fields take part in the generated equals and hashCode, so
 * equality also depends on how those callbacks compare.
 */
data class ProductPresentationModel(
    val id: String,
    val extId: String,
    val name: String,
    val image: ImagePresentationModel?,
    val price: PricePresentationModel,
    val stockInfo: List<StockInfoPresentationModel>,
    val counter: CounterState,
    val viewType: ItemViewType,
    val bonuses: Double?,
    val labels: List<LabelPresentationModel>?,
    val isFirst: Boolean,
    val byPrescription: Boolean,
    val cheaperStartFrom: CheaperStartFromDomainModel?,
    val deliveryPossibility: Boolean,
    var isFavorite: Boolean,
    val isBundle: Boolean,
    val onClick: () -> Any?,
    val onFavoriteClick: () -> Any?,
    val onDeleteClick: () -> Any?,
    val date: String,
    val hideCounter: Boolean,
    val isDeleteButtonVisible: Boolean,

    val isOneClickVisible: Boolean,
    val onBuyOneClick: () -> Any?,
    
    val basePrice: Double?,
    
    val shippingLabel: ShippingLabelPresentationModel?,
    
    val bundlesTitle: TextValue?,
    val bundles: List<ProductPresentationModel>?,
    val isSelected: Boolean,
    val count: Int?,
    val onReplaceOnBundleClick: () -> Any?,
    val onBundlesCollectionClick: () -> Any?,
    val labelsContainerVisibility: Int
) {
    /** The counter-only copy RangeUtils makes when a count changes. */
    fun withCounter(counter: CounterState) = copy(counter = counter)

    /** The copy with other stock rows that the checkout's order composition makes (its item counts). */
    fun withStockInfo(stockInfo: List<StockInfoPresentationModel>) = copy(stockInfo = stockInfo)
}
