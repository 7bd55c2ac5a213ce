package app.navigation

import app.state4.UiUtils.navigateTo
import ru.zenvenix.R

// Variant 0 opens the banners screen; any other variant goes through the controller's c().
internal class NavigationCoroutine(
    private val variant: Int,
    private val navigator: AppNavigator
) {
    suspend fun run() {
        when (variant) {
            0 -> navigator.navController.navigateTo(R.id.action_nav_to_banners)
            else -> navigator.navController.popBackStack()
        }
    }
}
