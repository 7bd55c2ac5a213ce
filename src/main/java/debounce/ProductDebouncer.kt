package debounce

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A card's buy-in-one-click action (CatalogPagingSource): runs [action] on [scope], ignoring taps while the previous
 * one is still running.
 */
class ProductDebouncer(private val scope: CoroutineScope, private val action: () -> Unit) : () -> Any? {

    private var job: Job? = null

    override fun invoke(): Any? {
        if (job?.isActive == true) return Unit
        job = scope.launch { action() }
        return Unit
    }
}
