/*
 * Runs bonus banner work for one promo event off the main thread, handing the event, position,
 * count and the stored response, deps and view model to BonusBannerCoroutine on
 * Dispatchers.Default and suspending until it ends.
 */
package app.bonus2

import app.banner.action.BonusBannerCoroutine
import app.promo.model.BonusProgramDomainModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.zenvenix.data.network.response.home_screen.api.PromoTypeResponse

class PromoFlowCollector(
    private val response: PromoTypeResponse,
    private val deps: BonusModuleDeps,
    private val viewModel: PromoViewModel,
) {

    operator suspend fun invoke(event: BonusProgramDomainModel, position: Int, count: Int) =
        withContext(
            Dispatchers.Default,
            BonusBannerCoroutine(position, event, response, deps, count, viewModel, null),
        )
}
