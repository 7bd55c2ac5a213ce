package ru.zenvenix.ui.main.profile.main

import org.robolectric.Shadows
import ru.zenvenix.ui.jivochat.JivoChatActivity
import android.view.View
import androidx.navigation.fragment.NavHostFragment

import app.di.cartModule
import app.di.checkoutModule
import app.di.favoritesModule
import app.di.storesModule
import app.favorites.ui.FavoritesRefresh
import app.favorites.ui.LoadNextPage
import app.state4.UiUtils
import app.webview.di.webviewModule
import com.quarovex.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ru.zenvenix.R
import ru.zenvenix.feature.favorites.ui.FavoritesFragment

/**
 * The profile tab (nav_profile of main_navigation): a guest sees the sign-in title and button, and "About" opens
 * the about graph; a signed-in user sees the name and referral code of mobile/v2/user/me.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {
    private var base = ""

    @After
    fun tearDown() = stopProfileApp()

    private fun startApp() {
        base = startProfileApp(webviewModule, cartModule, storesModule, checkoutModule, favoritesModule)
    }

    private fun openProfileTab(): Pair<NavHostFragment, View> {
        val host = openProfileTabHost()
        val profile = host.childFragmentManager.primaryNavigationFragment as ProfileFragment
        return host to profile.requireView()
    }

    @Test
    fun guestProfileShowsAndAboutOpens() {
        startApp()
        val (host, view) = openProfileTab()
        // The profile loads off the main thread; the title shows once it has.
        waitFor(view) { view.context.getString(R.string.profile_guest_title) in it }
        assertTrue(view.findViewById<View>(R.id.login_button)!!.isShown)

        // The click guard is one flag for all views; an earlier test's tap may have left it closed.
        UiUtils.enabled = true
        view.findViewById<View>(R.id.lr_about_the_application)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.about_profile_screen, host.navController.currentDestination?.id)
    }

    private fun signIn() = signIn(base, "79990000001")

    /** Signing in while the tab is open shows the user without a pull to refresh. */
    @Test
    fun signingInReloadsTheProfile() {
        startApp()
        val (_, view) = openProfileTab()
        waitFor(view) { view.context.getString(R.string.profile_guest_title) in it }
        signIn()
        waitFor(view) { "Anna Ivanova" in it }
    }

    @Test
    fun signedInUserSeesTheirName() {
        startApp()
        signIn()
        val (_, view) = openProfileTab()
        // The referral block shows the user's own code.
        waitFor(view) { "Anna Ivanova" in it && "ANNA350" in it }
        assertTrue(view.findViewById<View>(R.id.iv_arrow_right)!!.isShown)
    }

    /**
     * Profile → Favourites opens the favourites screen (favorites_navigation), which lists the user's favourite;
     * taking it off (the card's heart) leaves the empty block.
     */
    @Test
    fun favouritesListAndTakeOffTheUsersFavourites() {
        startApp()
        signIn()
        val host = openProfileTabHost()
        val screen = openFavourites(host, "p1", "Ibuprofen 200 mg, 20 tablets")
        assertEquals(R.id.favorites_screen, host.navController.currentDestination?.id)

        UiUtils.enabled = true
        screen.findViewById<View>(R.id.ic_favorite)!!.performClick()
        waitFor(screen) { screen.context.getString(R.string.favorites_empty_title) in it }
    }

    /**
     * While Favourites loads its next page (the list's end reached, after a pull to refresh started the pages again),
     * the screen's state is shown, and hidden once the page is in.
     */
    @Test
    fun favouritesNextPageShowsTheStateWhileItLoads() {
        startApp()
        signIn()
        val host = openProfileTabHost()
        openFavourites(host, "p1", "Ibuprofen 200 mg, 20 tablets")
        val viewModel = (host.childFragmentManager.primaryNavigationFragment as FavoritesFragment).viewModel
        val shown = mutableListOf<Boolean>()
        viewModel.viewStateLiveData.observeForever { state -> state?.let { shown += it.visible } }
        viewModel.handleAction(FavoritesRefresh)
        waitFor { shown.takeIf { it.size >= 2 && !it.last() } }
        ShadowLooper.idleMainLooper()
        shown.clear()
        viewModel.handleAction(LoadNextPage)
        waitFor { shown.takeIf { true in it && !it.last() } }
    }

    /** The chat button opens the support chat (JivoChatActivity, main_navigation's activity destination). */
    @Test
    fun chatButtonOpensTheChat() {
        startApp()
        val (host, view) = openProfileTab()
        waitFor(view) { view.context.getString(R.string.profile_guest_title) in it }
        UiUtils.enabled = true
        view.findViewById<View>(R.id.jivo_chat_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        val started = Shadows.shadowOf(host.requireActivity()).nextStartedActivity
        assertEquals(JivoChatActivity::class.java.name, started?.component?.className)
    }

    /** The medication reminder row opens the reminders section (medical_reminder_navigation) with no reminder chosen: its landing screen. */
    @Test
    fun medicationReminderRowOpensTheReminders() {
        startApp()
        signIn()
        val host = openProfileTabHost()
        openProfileRow(host, R.id.lr_medication_reminder)
        // With no reminder stored, the entry screen (which reads the store off the main thread) goes on to the landing screen.
        waitFor { host.navController.currentDestination?.takeIf { it.id == R.id.nav_medical_reminder_home_fragment } }
        assertEquals(R.id.medical_reminder_navigation, host.navController.currentDestination?.parent?.id)
    }
}
