package ru.zenvenix.feature.bonus_program.history

import app.bonus.bonusProgramModule
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.bonus2.ScreenOpened
import app.state4.UiUtils
import com.quarovex.find
import com.quarovex.tap
import com.quarovex.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import ru.zenvenix.R
import ru.zenvenix.feature.bonus_program.main.presentation.BonusProgramFragment
import ru.zenvenix.ui.main.profile.main.openProfileTabHost
import ru.zenvenix.ui.main.profile.main.signIn
import ru.zenvenix.ui.main.profile.main.startProfileApp
import ru.zenvenix.ui.main.profile.main.stopProfileApp

/**
 * The bonus history sheet as the programme opens it: the level info row's button sends ScreenOpened, the
 * view model answers HistoryDialogRoute and the screen navigates to the history dialog, which loads
 * mobile/v2/me/loyalty/history and lists the user's bonus operations under the level card.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GalveTraBottomSheetTest {
    @After
    fun tearDown() = stopProfileApp()

    /** Signs [phone] in, opens the bonus programme and sends ScreenOpened as the level info row's button does. */
    private fun openHistory(phone: String): Pair<NavHostFragment, GalveTraBottomSheet> {
        signIn(startProfileApp(bonusProgramModule), phone)
        val host = openProfileTabHost()
        host.navController.navigate(R.id.action_nav_profile_to_bonus_program_graph)
        ShadowLooper.idleMainLooper()
        val screen = host.childFragmentManager.primaryNavigationFragment as BonusProgramFragment
        screen.viewModel.onAction(ScreenOpened)
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.bonus_history_dialog, host.navController.currentDestination?.id)
        return host to find(host.childFragmentManager, GalveTraBottomSheet::class.java)!!
    }

    @Test
    fun screenOpenedOpensTheHistorySheetWithTheUsersOperations() {
        val (_, sheet) = openHistory("79990000001")
        // The stand-in user's operations (newest first, dates as "d MMMM"), the card's title and what the level still needs.
        waitFor(sheet.requireView()) {
            "Bonus history" in it && "Order A-000017" in it && "20 ноября" in it && "Welcome bonus" in it && "2 октября" in it &&
                it.any { t -> t.startsWith("Buy for") }
        }
    }

    @Test
    fun withoutOperationsTheSheetShowsTheEmptyStateWhoseButtonClosesIt() {
        // A new user: no bonus operations yet.
        val (host, sheet) = openHistory("79990000077")
        val view = sheet.requireView()
        waitFor(view) { "Здесь пока пусто" in it && "В каталог" in it }
        assertEquals(View.GONE, view.findViewById<View>(R.id.rv_bonus_history)!!.visibility)
        UiUtils.enabled = true
        tap(view, "В каталог")
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.bonus_program_screen, host.navController.currentDestination?.id)
    }
}
