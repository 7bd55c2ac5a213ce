package app.notifications

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.network2.SuccessResult
import app.sheet.BaseViewModel
import app.sheet.ViewAction
import app.sheet.ViewEffect
import app.sheet.ViewState
import app.source.DataSourceType
import app.source.NotificationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * The profile's notifications screen (ProfileNotificationsFragment): the promotions tab lists the
 * server's notifications (DataSourceType.NETWORK), the important tab the pushes saved on the device
 * (LOCAL), as the other version's NotificationsViewModel switches them (Qualifiers/NavTab). Each
 * period's header is followed by its notifications.
 */
class ProfileNotificationsViewModel(
    application: Application,
    private val repository: NotificationRepository
) : BaseViewModel<ProfileNotificationsState, ViewAction, ViewEffect>(application) {

    private val source = MutableStateFlow(DataSourceType.NETWORK)
    private var refreshing = true

    init {
        viewModelScope.launch {
            combine(source, repository.stateView, repository.pipeline) { type, network, local ->
                if (type == DataSourceType.NETWORK) (network as? SuccessResult)?.data.orEmpty() else local
            }.collect { groups -> show(groups.flatMap { listOf(it.group) + it.notifications }) }
        }
        refresh()
    }

    fun onPromotionsTabClick() {
        source.value = DataSourceType.NETWORK
    }

    fun onImportantTabClick() {
        source.value = DataSourceType.LOCAL
    }

    fun onRefresh() = refresh()

    private fun refresh() {
        refreshing = true
        viewState?.let { show(it.items) }
        viewModelScope.launch {
            repository.emitNotifications()
            refreshing = false
            show(viewState?.items.orEmpty())
        }
    }

    private fun show(items: List<Any>) =
        setViewState(ProfileNotificationsState(refreshing, items, source.value == DataSourceType.NETWORK))
}

/** [items]: a period (app.filter.period.DatePeriod) before its notifications (NotificationDomainModel). */
data class ProfileNotificationsState(
    val isRefreshing: Boolean,
    val items: List<Any>,
    val isPromotionsSelected: Boolean
) : ViewState()

