package ru.zenvenix.ui.main.banners

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.banner.BannersListener
import app.state4.UiUtils
import com.quarovex.find
import com.quarovex.waitFor
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.zenvenix.R
import ru.zenvenix.feature.promotions.presentation.details.PromotionDetailsFragment
import ru.zenvenix.gorzdrav.AppBackend
import ru.zenvenix.gorzdrav.AppStartedTest
import ru.zenvenix.ui.main.MainActivity

/** Program A's banners (stories) sheet: its route opens it over the carousel; each banner's bar runs out, then the next; the last closes it. */
class BannersBottomSheetTest : AppStartedTest() {

    @Test
    fun theBannersRouteOpensTheCarouselAndItsBannersRunOneAfterAnother() {
        AppBackend.listenAtAppsUrl()
        UiUtils.enabled = true
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Each bar that runs out is recorded when it does, with the banner shown then. Sampling the shown banner can
        // miss one: every frame of a running bar advances the looper's clock (Robolectric's vsync), so one idle of the
        // main looper runs a bar to its end, and the next one too when its picture has loaded meanwhile. The recorder
        // takes the sheet's place as the bars' listener as soon as its view exists, before any bar starts.
        val finished = mutableListOf<Pair<Int, Int>>()
        listenToTheBarsOfTheSheet(activity) { sheet, index ->
            finished += index to sheet.viewModel.viewState!!.currentBannerIndex
            sheet.onBannerFinished(index)
        }
        activity.controller.navigate(R.id.action_nav_to_banners)
        // One bar per banner of the carousel (three promotions), each run out while its banner is shown, in turn; a bar
        // starts once its picture has loaded. After the last one the sheet closes. One idle can open the sheet, run its
        // bars and close it: the recorder, not a look at the open sheet, tells that it opened.
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            activity.controller.currentDestination?.id?.takeIf { it != R.id.banners_screen }
        }
        assertEquals(listOf(0 to 0, 1 to 1, 2 to 2), finished)
    }

    /** The banner's "Перейти" opens its target, the banner's promotion (its link is the promotion's page), and the sheet closes. */
    @Test
    fun goToOpensTheBannersPromotion() {
        AppBackend.listenAtAppsUrl()
        UiUtils.enabled = true
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val titles = listOf("Cold season: -15% on nasal sprays", "Vitamins for the winter", "Welcome: 10% off your first order")
        // A bar that runs out leaves the sheet on its banner here: one idle of the main looper can run every bar out and
        // close the sheet before the tap, which a user taps while a banner is shown.
        listenToTheBarsOfTheSheet(activity) { _, _ -> }
        activity.controller.navigate(R.id.action_nav_to_banners)
        val sheet = waitFor { find<BannersBottomSheet>(activity.supportFragmentManager)?.takeIf { it.view != null } }
        val button = waitFor { sheet.viewBinding.button.takeIf { it.isShown } }
        assertEquals(activity.getString(R.string.banner_go_to), button.text.toString())
        // The one shown when the button is tapped is the one that opens.
        val (shown, title) = sheet.viewModel.viewState!!.let { it.banners[it.currentBannerIndex] to titles[it.currentBannerIndex] }
        button.performClick()
        val details = waitFor { activity.controller.currentBackStackEntry?.takeIf { it.destination.id == R.id.promotion_details_fragment } }
        assertEquals(shown.link!!.substringAfterLast('/'), details.arguments?.getString("promotionId"))
        // The details show the promotion's title, fetched by the link's seo code.
        waitFor(find<PromotionDetailsFragment>(activity.supportFragmentManager)!!.requireView()) { title in it }
        assertEquals(null, find<BannersBottomSheet>(activity.supportFragmentManager)?.dialog?.isShowing?.takeIf { it })
    }

    /** The banners sheet's bars report a bar that runs out to [onFinished] in place of the sheet, from the sheet's view on. */
    private fun listenToTheBarsOfTheSheet(activity: MainActivity, onFinished: (BannersBottomSheet, Int) -> Unit) {
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f is BannersBottomSheet) f.viewBinding.progressView.setBannersListener(object : BannersListener {
                    override fun onBannerFinished(index: Int) = onFinished(f, index)
                })
            }
        }, true)
    }
}
