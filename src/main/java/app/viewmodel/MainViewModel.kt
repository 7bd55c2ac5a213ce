package app.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.zenvenix.R

/**
 * MainActivity's view model: the selected bottom tab (kept across recreation, starting on home as
 * app.navigation.NavigationViewModel does) and the deep link the activity handed in, until
 * MainActivity.collectDeepLinks routes it (app.navigation.DeepLinkHandler).
 *
 * MainActivity's navigation, badge and cart-change error flows run in app.main.MainFlowCollectorLambda
 * (cases 5, 3 and 0), its start dialogs in case 1. observeSession and syncPushToken have no source in the build
 * yet (the push token and A/B groups wait for home.screen.AnalyticsService, see
 * MainFlowCollector.2.kt); until they come in these return at once.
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

    /** MainActivity takes each link once: cleared when it is routed, so a recreated activity doesn't route it again. */
    fun onDeepLinkHandled() {
        _deepLink.value = null
    }

    suspend fun observeSession() = Unit

    suspend fun syncPushToken() = Unit
}
