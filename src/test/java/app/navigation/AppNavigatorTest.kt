package app.navigation

import androidx.navigation.NavController
import org.robolectric.RuntimeEnvironment
import banners.idleBonusStateFlowSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.zenvenix.R

@RunWith(RobolectricTestRunner::class)
class AppNavigatorTest {
    @Test
    fun anAuthErrorSwitchesToTheCategoriesTabAndAnUnreachableRouteIsSwallowed() {
        val viewModel = NavigationViewModel()
        val navigator = AppNavigator(
            idleBonusStateFlowSource(RuntimeEnvironment.getApplication()), viewModel, NavController(RuntimeEnvironment.getApplication())
        )
        assertEquals(R.id.nav_root_home, viewModel.homeStateFlow.value)
        // No graph is set: navigateTo logs the failed route instead of throwing to the caller.
        navigator.onSuccess("p1", null, false)
        navigator.onError()
        assertEquals(R.id.nav_root_categories, viewModel.homeStateFlow.value)
    }
}
