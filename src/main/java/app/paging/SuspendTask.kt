package app.paging

import app.bonus2.PromoViewModel
import app.bonus2.SelectedCardChanged
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A suspend block that PromoViewModel launches; [kind] selects it. Kind 16: a card picked in the
 * programme carousel becomes the selected programme (PromoViewModel.loadingState, -2 until then).
 */
class SuspendTask(
    private val target: Any?,
    private val argument: Any?,
    // Not used: the block runs in the continuation of its caller.
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            else -> (target as PromoViewModel).loadingState.emit((argument as SelectedCardChanged).position)
        }
    }
}
