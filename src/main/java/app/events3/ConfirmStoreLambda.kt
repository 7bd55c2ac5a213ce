package app.events3

import app.requests.StockAvailability
import kotlinx.coroutines.CoroutineScope

/** A confirmed store with enough stock goes on to the one-click purchase (or to sign-in). */
class ConfirmStoreLambda(
    private val viewModel: StoreSelectionViewModel,
    private val action: StoreConfirmAction,
    private val availability: StockAvailability,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.buyOneClickCoroutine(action, availability)
    }
}
