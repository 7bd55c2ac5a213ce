/*
 * Runs the notifications screen from three sources started in init: lists from the interactor's
 * notificationsFlow, one router details refresh at start, and reporter events. Every event or
 * action goes through handleAction. handleAction first lets the base view model see it. It then
 * either switches the reporter between LOCAL and NETWORK data, setting the promotions flag to
 * match, or launches another refresh.
 */
package app.notifications

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.auth.model.PageRepository
import app.sheet.BaseViewModel
import app.sheet.ViewAction
import app.source.DataSourceType
import app.source.EventReporter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class NotificationsViewModel(
    application: Application,
    private val repository: EventReporter,
    private val router: SmilesListener,
    private val interactor: PageRepository
) : BaseViewModel(application) {

    init {
        viewModelScope.launch {
            interactor.notificationsFlow.collect {
                // Authorization is read from the stored access token, not from the list, so a
                // signed-in user with no notifications stays authorized.
                val isAuth = interactor.hasPage()
                sendEvent { copy(notifications = it, isAuthorized = isAuth) }
            }
        }
        viewModelScope.launch {
            router.onRefreshDetails()
        }
        // Each reporter event is handled first, and updateDrawerUI then runs once for that event.
        repository.events.map(::handleAction).onEach {
            updateDrawerUI()
        }.launchIn(viewModelScope)
    }

    override fun onAction(action: ViewAction) {
        // The action must be a DeliveryType; it goes through the same handler as reporter events.
        handleAction(action as DeliveryType)
    }

    fun handleAction(e: DeliveryType) {
        super.onAction(e)
        when (e) {
            is RenewDetails -> viewModelScope.launch {
                router.onRefreshDetails()
            }

            is NavTab -> {
                repository.connectionState.value = DataSourceType.LOCAL
                // With no current state the safe call yields null, and that null is what
                // setViewState receives.
                setViewState((currentState as NotificationsState?)?.copy(isPromotionsSelected = false))
            }

            is Qualifiers -> {
                repository.connectionState.value = DataSourceType.NETWORK
                setViewState((currentState as NotificationsState?)?.copy(isPromotionsSelected = true))
            }
        }
    }
}
