package ru.zenvenix.ui.main.banners

import android.os.Looper
import app.navigation.AppNavigator
import app.navigation.NavigationViewModel
import app.state4.UiUtils
import banners.BonusStateFlowSource
import com.quarovex.find
import com.quarovex.waitFor
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.android.ext.android.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.zenvenix.R
import ru.zenvenix.gorzdrav.AppBackend
import ru.zenvenix.gorzdrav.AppStartedTest
import ru.zenvenix.ui.main.MainActivity

/** Program A's banners (stories) sheet: AppNavigator.onCancel opens it over the carousel; each banner's bar runs out, then the next; the last closes it. */
class BannersBottomSheetTest : AppStartedTest() {

    @Test
    fun onCancelOpensTheCarouselAndItsBannersRunOneAfterAnother() {
        AppBackend.listenAtAppsUrl()
        UiUtils.enabled = true
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppNavigator(activity.get<BonusStateFlowSource>(), NavigationViewModel(), activity.controller).onCancel()
        val sheet = waitFor { find<BannersBottomSheet>(activity.supportFragmentManager)?.takeIf { it.view != null } }
        val progress = sheet.viewBinding.progressView
        // One bar per banner of the carousel (three promotions); a bar starts once its picture has loaded.
        waitFor { progress.items.size.takeIf { it == 3 } }
        waitFor { progress.items[0].progressAnimation }
        // The carousel shows each banner for its time, then the next; after the last one the sheet closes.
        val shown = sortedSetOf<Int>()
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            sheet.viewModel.viewState?.let { shown += it.currentBannerIndex }
            activity.controller.currentDestination?.id?.takeIf { it != R.id.banners_screen }
        }
        assertTrue("$shown", shown.containsAll(setOf(1, 2)))
    }
}
