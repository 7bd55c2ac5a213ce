package overlay

import android.graphics.RectF
import android.text.Html
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import androidx.activity.ComponentActivity
import app.onboarding.OnboardingAction
import app.onboarding2.OnboardingManager
import app.onboarding2.OnboardingState
import app.onboarding2.Step
import app.state4.UiUtils
import onboarding.model.OnboardingStepPresentationModel
import onboarding.model.OnboardingTarget
import onboarding2.LayoutPositioner
import onboarding2.OnboardingStepView
import onboarding2.OverlayView

/**
 * Shows the onboarding steps that [OnboardingManager] emits over [activity] (MainActivity): an [OverlayView] on
 * the window's decor view dims the screen and leaves a hole over each target view of the step, and the step's
 * tooltip ([OnboardingStepView]) stands beside the first target shown.
 * MainActivity starts it ([showStep]) and cancels it when destroyed; MVI screens stop it when
 * their view goes.
 */
class OverlayController(
    @JvmField val activity: ComponentActivity,
    private val onboardingManager: OnboardingManager,
) {

    private var overlay: OverlayView? = null

    private var stepView: OnboardingStepView? = null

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
        val targets = step.viewSettings.onboardingTargets.mapNotNull { item ->
            val target = item as OnboardingTarget
            activity.findViewById<View>(target.targetId)?.let { target to it }
        }
        val cutouts = targets.map { (target, view) ->
            val rect = UiUtils.getBoundsInRoot(view)
            // The padding grows the hole on all four sides.
            val padding = UiUtils.dpToPxFloat(target.padding).toFloat()
            RectF(rect.left - padding, rect.top - padding, rect.right + padding, rect.bottom + padding)
        }
        // A step whose targets are not on screen shows nothing.
        if (cutouts.isEmpty()) return stop()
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
        showTooltip(step, targets.first().second)
    }

    /**
     * The step's tooltip: its texts, picture, counter, close and buttons (whose actions go to [onAction]), placed
     * above, below or in the middle of the screen as the step says, beside [anchor] (LayoutPositioner, once it is
     * measured). The overlay counts the tooltip's bounds as inside.
     */
    private fun showTooltip(step: OnboardingStepPresentationModel, anchor: View) {
        val stepView = stepView ?: OnboardingStepView(activity).also {
            it.onAction = { action -> onAction(action) }
            it.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ -> overlay?.setDialogRect(UiUtils.getBoundsInRoot(v)) }
            (activity.window.decorView as ViewGroup).addView(it)
            stepView = it
        }
        val binding = stepView.binding
        binding.title.text = step.title.resolve(activity)
        // The body text is HTML; flag 0 is FROM_HTML_MODE_LEGACY.
        binding.body.text = Html.fromHtml(step.body.resolve(activity).toString(), 0)
        binding.stepsCounter.text = step.stepsCountText.resolve(activity)
        binding.image.visibility = if (step.imageUrl != null) View.VISIBLE else View.GONE
        step.imageUrl?.let { Glide.with(binding.image).load(it).into(binding.image) }
        // The close button ends the onboarding, as a tap outside the holes does.
        UiUtils.setClickListenerWithDelay(binding.closeImage, 300L) { onAction(OnboardingAction.COMPLETE) }
        stepView.bindButton(binding.mainButton, step.mainButton)
        stepView.bindButton(binding.subButton, step.subButton)
        stepView.visibility = View.VISIBLE
        stepView.post(LayoutPositioner(stepView, UiUtils.dpToPx(16), step.viewSettings.dialogPosition, UiUtils.getBoundsInRoot(anchor), UiUtils.dpToPx(8)))
    }

    /** Removes the overlay and its tooltip from the window; a later step adds them again. */
    fun stop() {
        overlay?.let { (it.parent as? ViewGroup)?.removeView(it) }
        overlay = null
        stepView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        stepView = null
    }

    /** Stops for good: later states are ignored. */
    fun cancel() {
        cancelled = true
        stop()
    }
}
