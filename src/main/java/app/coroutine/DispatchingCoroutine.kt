package app.coroutine

import app.bonus2.PromoViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Runs one of several coroutine bodies, picked by [kind], against [target].
 */
class DispatchingCoroutine(
    private val kind: Int,
    private val target: Any?,
) : suspend (CoroutineScope) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        3 -> refreshPromo(target as PromoViewModel)
        // Kinds 0-2 and 4 and up are in DispatchingCoroutine.2.kt (kept out).
        else -> error("DispatchingCoroutine: kind $kind is in DispatchingCoroutine.2.kt")
    }
}

private suspend fun refreshPromo(viewModel: PromoViewModel) {
    viewModel.promoRepository.refresh()
}
