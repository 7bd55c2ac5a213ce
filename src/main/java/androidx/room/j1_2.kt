package androidx.room

import app.events3.StoreSelectionViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Project code under a library package name (a merged coroutine body picked by kind; only the kinds
 * of the files in the build are here). 14: the store selection view model hands each effect sent
 * on its event flow to its effect channel.
 */
class j1_2(
    private val kind: Int,
    private val target: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            14 -> {
                val viewModel = target as StoreSelectionViewModel
                viewModel._events.collect { viewModel.postEffect(it) }
            }
        }
    }
}
