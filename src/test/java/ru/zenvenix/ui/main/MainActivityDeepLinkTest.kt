package ru.zenvenix.ui.main

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.quarovex.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.koin.android.ext.android.get
import app.home.navigation.HomeNavigation
import app.navigation.DeepLinkHandler
import ru.zenvenix.ui.main.home.HomeFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.zenvenix.R
import ru.zenvenix.gorzdrav.AppBackend
import ru.zenvenix.gorzdrav.AppStartedTest
import ru.zenvenix.ui.auth.AuthActivity
import ru.zenvenix.ui.main.profile.main.signIn
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertTrue
import ru.zenvenix.feature.bonus_program.congratulation.BonusProgramCongratulationBottomSheet

/**
 * Push deep links: MainActivity hands the push intent's link to MainViewModel, collectDeepLinks routes it through
 * the activity's DeepLinkHandler. A product link opens product details, a tab's link returns home first; a guest's order link opens authorization.
 * A screen's navigator switches the bottom tab through MainActivity's own NavigationViewModel.
 */
class MainActivityDeepLinkTest : AppStartedTest() {

    @Test
    fun pushLinkOpensItsScreenAndAnOrderLinkAsksAGuestToSignIn() {
        AppBackend.listenAtAppsUrl()
        val push = Intent(Intent.ACTION_VIEW, Uri.parse("zenvenix://p/p1")).putExtra("uniqueKey", "push-1")
        val controller = Robolectric.buildActivity(MainActivity::class.java, push).setup()
        val activity = controller.get()

        val entry = waitFor { activity.controller.currentBackStackEntry?.takeIf { it.destination.id == R.id.product_details_screen } }
        assertEquals("p1", entry.arguments?.getString("productId"))

        // A tab's link returns to the home screen first, then opens the tab: the product's details are left.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("zenvenix://checkout")))
        waitFor { activity.controller.currentDestination?.takeIf { it.id == R.id.cart_screen } }
        assertEquals(
            listOf(R.id.main_navigation, R.id.nav_root_home, R.id.home_screen, R.id.nav_cart, R.id.cart_screen),
            activity.controller.currentBackStack.value.map { it.destination.id }
        )

        // Orders need sign-in: the guest's link opens AuthActivity instead.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("zenvenix://orders/o1")))
        // (The notification permission request, started first, has no component.)
        val started = waitFor { shadowOf(activity).nextStartedActivity?.takeIf { it.component != null } }
        assertEquals(AuthActivity::class.java.name, started.component?.className)
    }

    /** A push is taken once: the activity that a rotation recreates with the same intent reports its click no more. */
    @Test
    fun aRecreatedActivityDoesNotReportThePushClickAgain() {
        AppBackend.withGalvenorRecorder { received ->
            AppBackend.listenAtAppsUrl()
            val push = Intent(Intent.ACTION_VIEW, Uri.parse("zenvenix://p/p1")).putExtra("uniqueKey", "push-1")
            val controller = Robolectric.buildActivity(MainActivity::class.java, push).setup()
            waitFor { controller.get().controller.currentBackStackEntry?.takeIf { it.destination.id == R.id.product_details_screen } }
            waitFor { received.poll()?.takeIf { "mobile-push/clicked" in it } }
            Thread.sleep(500)
            received.clear()

            controller.recreate()
            val deadline = System.currentTimeMillis() + 2_000
            while (System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                received.poll(20, TimeUnit.MILLISECONDS)?.let { assertFalse(it, "mobile-push/clicked" in it) }
            }
        }
    }

    @Test
    fun aScreensNavigatorSwitchesTheActivitysTab() {
        AppBackend.listenAtAppsUrl()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = waitFor {
            activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
                .childFragmentManager.primaryNavigationFragment as? HomeFragment
        }
        // The home screen's navigator (its own scope) switches the tab through MainActivity's NavigationViewModel.
        home.get<HomeNavigation>().onError()
        waitFor { activity.controller.currentDestination?.takeIf { it.id == R.id.categories_screen } }
        assertEquals(R.id.nav_root_categories, activity.binding.navView.selectedItemId)
    }

    @Test
    fun aLinkWithACreatedLoyaltyCardShowsTheCongratulationSheet() {
        AppBackend.listenAtAppsUrl()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zenvenix://home?loyaltyCardCreated=true"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        val sheet = waitFor {
            activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
                .childFragmentManager.fragments.firstOrNull { it is BonusProgramCongratulationBottomSheet } as? DialogFragment
        }
        assertEquals(R.id.bonusProgramCongratulationBottomSheet, activity.controller.currentDestination?.id)
        assertTrue(sheet.requireDialog().isShowing)
    }

    @Test
    fun aGuestsLinkOpensItsScreenAfterSignIn() {
        val base = AppBackend.listenAtAppsUrl()
        val (activity, auth) = startGuestOrderLink()
        // Signed in, AuthActivity returns its result (code 100): the activity's link is routed again.
        signIn(base, "79990000001")
        shadowOf(activity).receiveResult(auth, 100, Intent())
        waitFor { activity.controller.currentDestination?.takeIf { it.id == R.id.order_details_screen } }
    }

    @Test
    fun aGuestWhoLeavesSignInIsNotAskedAgain() {
        AppBackend.listenAtAppsUrl()
        val (activity, auth) = startGuestOrderLink()
        // Leaving sign-in also answers 100: the link comes back unauthorized and sign-in isn't opened again.
        shadowOf(activity).receiveResult(auth, 100, Intent())
        shadowOf(Looper.getMainLooper()).idle()
        val startedNext = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue("$startedNext", AuthActivity::class.java.name !in startedNext)
    }

    /** A referral link hands on the code after "referral", and no code when it has none. */
    @Test
    fun aReferralLinkWithoutACodeHandsOnNoCode() {
        AppBackend.listenAtAppsUrl()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val codes = mutableListOf<String?>()
        val handler = activity.deepLinkHandler.value as DeepLinkHandler
        handler.handleDeepLink(Uri.parse("https://zenvenix.ru/referral"), false) { codes += it }
        handler.handleDeepLink(Uri.parse("https://zenvenix.ru/referral/FRIEND5"), false) { codes += it }
        assertEquals(listOf(null, "FRIEND5"), codes)
    }

    private fun startGuestOrderLink(): Pair<MainActivity, Intent> {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zenvenix://orders/o1"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        return activity to waitFor { shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == AuthActivity::class.java.name } }
    }
}
