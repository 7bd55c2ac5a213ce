/*
 * Holds the selected bottom tab as a StateFlow that starts at the home tab, and exposes a buffered
 * Channel as a flow. With receiveAsFlow, each event reaches only one collector.
 */
package app.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.zenvenix.R

internal class NavigationViewModel : ViewModel() {
    private val eventChannel: Channel<Unit> =
        Channel<Unit>(capacity = Channel.BUFFERED)

    val eventFlow = eventChannel.receiveAsFlow()

    private val _homeState: MutableStateFlow<Int?> = MutableStateFlow(
        R.id.nav_root_home
    )

    val homeStateFlow = _homeState.asStateFlow()

    /**
     * The emit runs in viewModelScope, so it stops once the ViewModel is cleared.
     */
    fun selectTab(id: Int) {
        viewModelScope.launch { _homeState.emit(id) }
    }
}
