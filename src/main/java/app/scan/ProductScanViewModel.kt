package app.scan

import advertisement.args.ProductPresentationMapper
import analytics.galvenor.GalvenorTracker
import android.app.Application
import androidx.lifecycle.viewModelScope
import app.checkout3.DualStateHolder
import app.sheet.BaseViewModel
import app.sheet.ViewAction
import app.sheet.ViewEffect
import app.sheet.ViewState
import catalog2.CatalogRequest
import kotlinx.coroutines.launch
import ui.state.ResultState

/** The scanner's state: the viewfinder's outline status (ScanFragment.updateScanStatus). */
class ScanViewState(@JvmField val status: ResultState) : ViewState()

open class ScanAction : ViewAction()

/** A decoded barcode (ScanFragment.barcodeResult). */
class BarcodeScanned(@JvmField val code: String) : ScanAction()

/** The camera permission answer of ScanFragment's launcher: permission to granted. */
class PermissionResult(@JvmField val results: Map<String, Boolean>) : ScanAction()

open class ScanEffect : ViewEffect()

/** The product whose barcode was scanned; its details screen opens (action_nav_to_product_details). */
class OpenScannedProduct(@JvmField val productId: String) : ScanEffect()

/**
 * Program A's barcode scanner (ru.zenvenix.ui.scan.ScanFragment), shared with the activity, as
 * app.di6.DefinitionFactory 21 builds it. A scanned code is looked up through the catalog search
 * of the holder's API; a hit paints the viewfinder's outline as a success and hands the product
 * on, a miss or a failed call paints it as an error.
 * The cart and favourites pieces of the declaration (CheckoutNavigator, StoreListViewModel) and
 * changeProductCount (app.catalog.model.FunctionAdapter 15) join when those classes come in.
 */
class ProductScanViewModel(
    application: Application,
    private val holder: DualStateHolder,
    private val mapper: ProductPresentationMapper,
    private val tracker: GalvenorTracker
) : BaseViewModel<ScanViewState, ScanAction, ScanEffect>(application) {

    init {
        setViewState(ScanViewState(ResultState.DEFAULT))
    }

    fun send(action: ScanAction) = onAction(action)

    override fun onAction(viewEvent: ScanAction) {
        super.onAction(viewEvent)
        when (viewEvent) {
            // A new answer starts the outline afresh.
            is PermissionResult -> setViewState(ScanViewState(ResultState.DEFAULT))
            is BarcodeScanned -> lookUp(viewEvent.code)
        }
    }

    private fun lookUp(code: String) {
        viewModelScope.launch {
            val product = try {
                holder.state.searchProducts(CatalogRequest(page = 1, size = 1, filters = null, sort = null, query = code))
                    .body()?.data?.products?.items?.firstOrNull()
            } catch (error: Exception) {
                null
            }
            val id = product?.id
            setViewState(ScanViewState(if (id != null) ResultState.SUCCESS else ResultState.ERROR))
            if (id != null) postEffect(OpenScannedProduct(id))
        }
    }
}
