package app.navigation

import androidx.navigation.NavController
import app.productdetails.ProductDetailsArgs
import banners.BonusStateFlowSource
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.state4.UiUtils.navigateTo
import ru.zenvenix.R

internal open class AppNavigator(
    private val store: BonusStateFlowSource,
    private val viewModel: NavigationViewModel,
    val navController: NavController,
) : AuthCallback {
    /**
     * Lazy, so the MainScope is created only on the first onCancel.
     */
    private val scope by lazy { MainScope() }

    final override fun onSuccess(productId: String, priceId: String?, isBundleProduct: Boolean) {
        navController.navigateTo(
            R.id.action_nav_to_product_details,
            ProductDetailsArgs(productId, isBundleProduct, priceId).toBundle()
        )
    }

    final override fun onCancel() {
        // Navigation runs in a coroutine on the main scope, not inline in the callback: back to the previous screen
        // (the screens call onCancel to leave; variant 0 opens the banners).
        scope.launch { NavigationCoroutine(1, this@AppNavigator).run() }
    }

    final override fun onError() {
        // Errors only switch the tab through the shared view model state.
        viewModel.selectTab(R.id.nav_root_categories)
    }

    /** Closes the current screen (screens cast the navigator to nav.BaseNavigator for it). */
    fun back(): Boolean = navController.popBackStack()

    /** The bottom tabs' switcher (BaseNavigator.tabNavigator.selectTab in the screens). */
    val tabNavigator: NavigationViewModel get() = viewModel

    fun openJivoChat() {
        navController.navigateTo(R.id.action_nav_to_jivo_chat_activity)
    }
}
