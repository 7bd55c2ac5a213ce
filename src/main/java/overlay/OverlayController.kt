package overlay

import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import app.onboarding.OnboardingAction
import app.onboarding2.OnboardingManager
import app.onboarding2.OnboardingState
import app.onboarding2.Step
import app.state4.UiUtils
import onboarding.model.OnboardingStepPresentationModel
import onboarding.model.OnboardingTarget
import onboarding2.OverlayView

/**
 * Shows the onboarding steps that [OnboardingManager] emits over [activity] (MainActivity): an [OverlayView] on
 * the window's decor view dims the screen and leaves a hole over each target view of the step.
 * MainActivity starts it ([showStep]) and cancels it when destroyed; MVI screens stop it when
 * their view goes.
 */
class OverlayController(
    @JvmField val activity: ComponentActivity,
    private val onboardingManager: OnboardingManager,
) {

    private var overlay: OverlayView? = null

    private var cancelled = false

    /**
     * Collects the manager's state until the collecting coroutine is cancelled: each Step is
     * shown, Finished removes the overlay.
     */
    suspend fun showStep() {
        onboardingManager.stateFlow.collect { state ->
            if (cancelled) return@collect
            when {
                state is Step -> show(state.step)
                state === OnboardingState.Finished -> stop()
            }
        }
    }

    fun onAction(action: OnboardingAction) {
        onboardingManager.onAction(action)
    }

    private fun show(step: OnboardingStepPresentationModel) {
        val cutouts = step.viewSettings.onboardingTargets.mapNotNull { item ->
            val target = item as OnboardingTarget
            val view = activity.findViewById<View>(target.targetId) ?: return@mapNotNull null
            val rect = UiUtils.getBoundsInRoot(view)
            // The padding grows the hole on all four sides.
            val padding = UiUtils.dpToPxFloat(target.padding).toFloat()
            RectF(rect.left - padding, rect.top - padding, rect.right + padding, rect.bottom + padding)
        }
        // A step whose targets are not on screen shows nothing.
        if (cutouts.isEmpty()) return
        val view = overlay ?: OverlayView(activity).also {
            // A tap outside the holes closes the onboarding, as the step's close button does.
            it.setOnOutsideClick { onAction(OnboardingAction.COMPLETE) }
            (activity.window.decorView as ViewGroup).addView(
                it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            overlay = it
        }
        view.cutouts = cutouts
        view.invalidate()
    }

    /** Removes the overlay from the window; a later step adds it again. */
    fun stop() {
        overlay?.let { (it.parent as? ViewGroup)?.removeView(it) }
        overlay = null
    }

    /** Stops for good: later states are ignored. */
    fun cancel() {
        cancelled = true
        stop()
    }
}
