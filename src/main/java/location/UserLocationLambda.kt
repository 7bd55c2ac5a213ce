package location

import app.events3.StoreSelectionViewModel
import kotlinx.coroutines.CoroutineScope
import loading.LoadingCallback
import ru.zenvenix.utils.location.LatLong

/**
 * Kind 9: the store selection's first load, with the user's last known position when there is
 * one ([location] is already in the view state).
 */
class UserLocationLambda(
    private val viewModel: StoreSelectionViewModel,
    private val location: LatLong?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadStores(viewModel.params.storeId, LoadingCallback(25))
    }
}
