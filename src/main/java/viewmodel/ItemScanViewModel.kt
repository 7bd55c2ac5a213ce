package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarovex.api.GzApi
import com.quarovex.clean.domain.models.Product
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import resource.Resource

/**
 * Program B's barcode scanner (ui.items_scan.ItemScanFragment): looks a scanned barcode up. Each
 * lookup is handed to the screen once (loading, then the product, or null data when no product
 * carries the barcode, or the error), so a result is not shown again when the screen comes back.
 */
class ItemScanViewModel(private val api: GzApi) : ViewModel() {

    private val results = Channel<Resource<Product>>(Channel.BUFFERED)
    val itemResult: Flow<Resource<Product>> = results.receiveAsFlow()

    fun findItem(barcode: String) {
        viewModelScope.launch {
            results.send(Resource.loading())
            results.send(
                try {
                    Resource.success(api.findItemsByBarcode(barcode).firstOrNull())
                } catch (error: Exception) {
                    Resource.error(error)
                }
            )
        }
    }
}
