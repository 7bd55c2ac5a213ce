package stores

import app.events3.BackEvent
import app.events3.StoreSelectionViewModel
import app.map.StoreKey
import kotlinx.coroutines.CoroutineScope

/**
 * A store of the store selection, picked by kind. 24: the map tab focuses the store at [zoom]
 * (null keeps the map's zoom). 25: the store becomes the pickup point, and the screen goes back.
 */
class StoreLambda(
    private val viewModel: StoreSelectionViewModel,
    private val storeId: String,
    private val zoom: Float?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    constructor(viewModel: StoreSelectionViewModel, storeId: String, continuation: Any?, kind: Int) :
        this(viewModel, storeId, null, continuation, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            24 -> viewModel.mapCommand.value = StoreKey(storeId, zoom)
            25 -> {
                viewModel.shippingMethodViewModel.selectPickupPoint(storeId)
                viewModel.postEffect(BackEvent())
            }
        }
    }
}
