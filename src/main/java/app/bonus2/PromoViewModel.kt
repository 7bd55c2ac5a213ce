/*
 * Drives the bonus program screen. Two coroutines start in viewModelScope at construction. Each
 * BonusEvent then goes to the base class first and is mapped to one outcome: usually a posted
 * BonusRoute effect, sometimes a launched coroutine or a write to valueState. Events that carry
 * data are matched by type, the rest by equality.
 */
package app.bonus2

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.coroutine.DispatchingCoroutine
import app.coroutines.MultiCaseSuspendLambda
import app.core2.EnvironmentStorage
import app.filecache.FileCacheManager
import app.paging.SuspendTask
import kotlinx.coroutines.CoroutineScope
import app.sheet.BaseViewModel
import app.sheet.ViewAction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.zenvenix.data.network.response.home_screen.api.PromoTypeResponse
import ui.ripple.SwitchingSuspendLambda

class PromoViewModel(
    application: Application,
    val promoRepository: FileCacheManager,
    val analytics: EnvironmentStorage,
    deps: BonusModuleDeps,
    response: PromoTypeResponse,
) : BaseViewModel<BonusState, BonusEvent, BonusRoute>(application) {

    val loadingState = MutableStateFlow(-2)
    /**
     * Holds the index set by ReferralTelvoriaControl and starts at 0.
     */
    val valueState = MutableStateFlow<Int?>(0)

    init {
        // Both coroutines start before any action arrives and are cancelled with viewModelScope
        // when the view model is cleared.
        viewModelScope.launch(block = DispatchingCoroutine(3, this) as suspend CoroutineScope.() -> Unit)
        viewModelScope.launch(block = SwitchingSuspendLambda(this, response, deps, null, 19) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * This override sends every action through handleAction, which still calls the base onAction
     * before its own branches.
     */
    override fun onAction(event: BonusEvent) {
        handleAction(event)
    }

    fun handleAction(action: BonusEvent) {
        super.onAction(action)

        if (action == Refresh) {
            postEffect(Levels.INSTANCE)
            return
        }

        if (action == ShowFilters) {
            postEffect(CardsDialogRoute)
            return
        }

        if (action == BackPressed) {
            viewModelScope.launch(block = MultiCaseSuspendLambda(12, this, null) as suspend CoroutineScope.() -> Unit)
            return
        }

        if (action == ScreenOpened) {
            postEffect(HistoryDialogRoute)
            return
        }

        if (action == Retry) {
            postEffect(BackRoute)
            return
        }

        if (action == OpenPromoList) {
            postEffect(ImportantInfoRoute)
            return
        }

        if (action is SelectedCardChanged) {
            // The task receives this view model and the action itself.
            viewModelScope.launch(block = SuspendTask(this, action, null, 16) as suspend CoroutineScope.() -> Unit)
            return
        }

        if (action is QueryChanged) {
            // A null query posts nothing.
            action.query?.let { postEffect(ShareTextChooser(it)) }
            return
        }

        // Only emits when the repository knows the submitted query.
        if (action is QuerySubmitted) {
            action.query?.let {
                // A null query or a false copyText result posts nothing.
                if (promoRepository.source.copyText(it)) {
                    postEffect(CheckoutCartContinuation)
                }
            }
            return
        }

        if (action is ReferralTelvoriaControl) {
            // The new index replaces the old one, so only the latest index stays observable.
            valueState.value = action.index
            return
        }

        if (action == Dismiss) {
            postEffect(HomeRoute)
            return
        }

        // Any action without a branch here fails with NoWhenBranchMatchedException, so a new
        // BonusEvent needs its own branch.
        throw NoWhenBranchMatchedException()
    }
}
