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
 * (cases 5, 3 and 0), its start dialogs in case 1, the A/B groups and push token sync in case 4 (MainFlowCollector
 * kind 2). observeSession has no source in the build yet; until it comes in it returns at once.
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
}
