package app.bonus2

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.coroutine.DispatchingCoroutine
import app.coroutines.MultiCaseSuspendLambda
import app.core2.EnvironmentStorage
import app.filecache.FileCacheManager
import app.paging.SuspendTask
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
) : BaseViewModel(application) {

    /**
     * Collectors see -2 until something first updates this state.
     */
    val loadingState = MutableStateFlow(-2)
    /**
     * Holds the index set by ReferralTelvoriaControl and starts at 0.
     */
    val valueState = MutableStateFlow<Int?>(0)

    init {
        // Both jobs start once per instance and are cancelled with viewModelScope.
        viewModelScope.launch(block = DispatchingCoroutine(3, this, null))
        viewModelScope.launch(block = SwitchingSuspendLambda(this, response, deps, null, 19))
    }

    override fun onAction(event: ViewAction) {
        // Any ViewAction that is not a BonusEvent makes this cast throw ClassCastException.
        handleAction(event as BonusEvent)
    }

    /**
     * Base handling runs first for every action, and each branch below returns.
     */
    fun handleAction(action: BonusEvent) {
        super.onAction(action)

        if (action == Refresh) {
            postEffect(Levels)
            return
        }

        if (action == ShowFilters) {
            postEffect(ShowFiltersEffect)
            return
        }

        if (action == BackPressed) {
            viewModelScope.launch(block = MultiCaseSuspendLambda(12, this, null))
            return
        }

        if (action == ScreenOpened) {
            postEffect(ScreenOpenedEffect)
            return
        }

        if (action == Retry) {
            postEffect(RetryEffect)
            return
        }

        if (action == OpenPromoList) {
            postEffect(OpenPromoListEffect)
            return
        }

        if (action is SelectedCardChanged) {
            viewModelScope.launch(block = SuspendTask(this, action, null, 16))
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
                if (promoRepository.source.exists(it)) {
                    postEffect(AgreementAvailable)
                }
            }
            return
        }

        if (action is ReferralTelvoriaControl) {
            valueState.value = action.index
            return
        }

        if (action == Dismiss) {
            postEffect(DismissEffect)
            return
        }

        // Reached only by a BonusEvent that none of the branches above handles.
        throw NoWhenBranchMatchedException()
    }
}
