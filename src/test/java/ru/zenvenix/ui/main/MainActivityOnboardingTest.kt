package ru.zenvenix.ui.main

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.onboarding2.OnboardingManager
import app.onboarding2.OnboardingState
import app.state4.UiUtils
import com.quarovex.views
import com.quarovex.waitFor
import onboarding2.OnboardingStepView
import onboarding2.OverlayView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import ru.zenvenix.R
import ru.zenvenix.gorzdrav.AppBackend
import ru.zenvenix.gorzdrav.AppStartedTest

/** MainActivity's onboarding overlay: a step's cutouts and, beside them, its tooltip, whose buttons drive the steps. */
class MainActivityOnboardingTest : AppStartedTest() {

    @Test
    fun aStepShowsItsTooltipBelowItsTargetAndItsButtonEndsTheOnboarding() {
        AppBackend.listenAtAppsUrl()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val manager = GlobalContext.get().get<OnboardingManager>()

        // On a first open the home screen asks for its own scenario, the stand-in's mainscreen: its "search" step
        // points at the search field and the categories tab's button, the tooltip below the first.
        val decor = activity.window.decorView as ViewGroup
        val step = waitFor {
            val anchor = activity.findViewById<View>(R.id.search_scan_overlay)?.let { UiUtils.getBoundsInRoot(it) }
            views(decor).filterIsInstance<OnboardingStepView>().singleOrNull()
                ?.takeIf { anchor != null && (it.layoutParams as? FrameLayout.LayoutParams)?.topMargin == anchor.bottom + UiUtils.dpToPx(8) }
        }
        assertEquals(2, views(decor).filterIsInstance<OverlayView>().single().cutouts.size)
        assertEquals("Search", step.binding.title.text.toString())
        assertEquals("Find medicines by name, or browse the catalog.", step.binding.body.text.toString())
        assertEquals("1/2", step.binding.stepsCounter.text.toString())
        assertEquals("Next", step.binding.mainButton.text.toString())
        assertEquals(View.GONE, step.binding.subButton.visibility)

        // Next shows the second step, the bonus card, whose Done ends the onboarding (the click guard is one flag).
        UiUtils.enabled = true
        step.binding.mainButton.performClick()
        waitFor { step.binding.title.text.toString().takeIf { it == "Bonus card" } }
        assertEquals("2/2", step.binding.stepsCounter.text.toString())
        // Done ends the onboarding: the overlay and its tooltip go.
        UiUtils.enabled = true
        step.binding.mainButton.performClick()
        waitFor { manager.stateFlow.value.takeIf { it === OnboardingState.Finished } }
        waitFor { views(decor).takeIf { all -> all.none { it is OnboardingStepView || it is OverlayView } } }
    }
}
