package app.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.zenvenix.R

/**
 * MainActivity's view model: the selected bottom tab (kept across recreation, starting on home as
 * app.navigation.NavigationViewModel does) and the last deep link the activity handed in.
 *
 * The observe* and syncPushToken calls of MainActivity have no source in the build yet (navigation
 * routing is app.navigation.DeepLinkHandler, the push token app.push.jobs.PushTokenSender, both
 * out of the build); until they come in these return at once.
 */
class MainViewModel : ViewModel() {

    val selectedTab = MutableStateFlow(R.id.nav_root_home)

    private val _deepLink = MutableStateFlow<DeepLink?>(null)
    val deepLink: StateFlow<DeepLink?> = _deepLink.asStateFlow()

    class DeepLink(val fromPush: Boolean, val uri: Uri)

    /** A null link (an intent without data) leaves the last one in place. */
    suspend fun handleDeepLink(fromPush: Boolean, deepLink: Uri?) {
        deepLink ?: return
        _deepLink.emit(DeepLink(fromPush, deepLink))
    }

    suspend fun observeNavigation() = Unit

    suspend fun observeSession() = Unit

    suspend fun observeBadges() = Unit

    suspend fun observeNotifications() = Unit

    suspend fun observeDialogs() = Unit

    suspend fun syncPushToken() = Unit
}
