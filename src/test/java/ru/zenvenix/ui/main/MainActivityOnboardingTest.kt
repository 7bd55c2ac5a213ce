package ru.zenvenix.ui.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.onboarding2.OnboardingManager
import app.onboarding2.OnboardingState
import app.state4.UiUtils
import com.quarovex.views
import com.quarovex.waitFor
import kotlinx.coroutines.runBlocking
import onboarding2.OnboardingStepView
import onboarding2.OverlayView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.zenvenix.R
import ru.zenvenix.gorzdrav.AppBackend
import ru.zenvenix.gorzdrav.AppStartedTest
import ru.zenvenix.ui.main.home.HomeFragment

/** MainActivity's onboarding overlay: a step's cutouts and, beside them, its tooltip, whose buttons drive the steps. */
class MainActivityOnboardingTest : AppStartedTest() {

    @Test
    fun aStepShowsItsTooltipBelowItsTargetAndItsButtonEndsTheOnboarding() {
        AppBackend.listenAtAppsUrl()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!.childFragmentManager.primaryNavigationFragment as? HomeFragment }
        // The categories tab (the home screen, which asked for its own scenario once, is left).
        activity.binding.navView.selectedItemId = R.id.nav_root_categories
        waitFor { activity.controller.currentDestination?.takeIf { it.id == R.id.categories_screen } }
        val manager = GlobalContext.get().get<OnboardingManager>()
        // The home screen's request (the stand-in has no scenario for it) has ended the onboarding.
        waitFor { manager.stateFlow.value.takeIf { it === OnboardingState.Finished } }
        repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // The stand-in's catalog scenario: its "search" step points at the categories tab's button, the tooltip below it.
        runBlocking { manager.initialize("catalog") }

        val decor = activity.window.decorView as ViewGroup
        val anchor = UiUtils.getBoundsInRoot(activity.findViewById<View>(R.id.nav_root_categories)!!)
        val step = waitFor {
            views(decor).filterIsInstance<OnboardingStepView>().singleOrNull()
                ?.takeIf { (it.layoutParams as? FrameLayout.LayoutParams)?.topMargin == anchor.bottom + UiUtils.dpToPx(8) }
        }
        assertEquals(1, views(decor).filterIsInstance<OverlayView>().single().cutouts.size)
        assertEquals("Search", step.binding.title.text.toString())
        assertEquals("Find medicines by name or active ingredient.", step.binding.body.text.toString())
        assertEquals("1/2", step.binding.stepsCounter.text.toString())
        assertEquals("Next", step.binding.mainButton.text.toString())
        assertEquals(View.GONE, step.binding.subButton.visibility)

        // Next on the last shown step ends the onboarding: the overlay and its tooltip go.
        step.binding.mainButton.performClick()
        waitFor { manager.stateFlow.value.takeIf { it === OnboardingState.Finished } }
        waitFor { views(decor).takeIf { all -> all.none { it is OnboardingStepView || it is OverlayView } } }
    }
}
