package ui.ripple

import app.bonus2.BonusModuleDeps
import app.bonus2.PromoFlowCollector
import app.bonus2.PromoViewModel
import app.promo.model.BonusProgramDomainModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import ru.zenvenix.data.network.response.home_screen.api.PromoTypeResponse

/**
 * A suspend block launched by a view model; [kind] selects it. Kind 19 (PromoViewModel's init):
 * each time the loaded programme (FileCacheManager.state), the selected card (loadingState) or the
 * referral segment (valueState) changes, the screen's items are built again off the main thread
 * (PromoFlowCollector) and set as the view state. (Kind 0, the ripple's interaction collector in
 * RippleIndicationFactory, is Compose material-ripple's own, kept out with that file.)
 */
class SwitchingSuspendLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    // Not used: the block runs in the continuation of its caller.
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            else -> {
                val viewModel = first as PromoViewModel
                val collector = PromoFlowCollector(second as PromoTypeResponse, third as BonusModuleDeps, viewModel)
                combine(
                    viewModel.promoRepository.state.filterNotNull(),
                    viewModel.loadingState,
                    viewModel.valueState,
                ) { model, position, segment -> Triple(model as BonusProgramDomainModel, position, segment ?: 0) }
                    .collectLatest { (model, position, segment) ->
                        collector(model, position, segment)?.let { viewModel.setViewState(it) }
                    }
            }
        }
    }
}
