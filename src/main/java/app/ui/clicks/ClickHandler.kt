package app.ui.clicks

import android.app.Dialog
import android.view.Gravity
import android.view.View
import androidx.transition.Slide
import androidx.transition.SidePropagation
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import app.binding.FeedbackFormPreviewScreenshotLayoutBinding

import com.fensanix.sdk.ui.chat.JivoChatFragment

import feedback.RatingAnimation
import feedback.ui.CheckButtonHolder
import feedback.ui.FeedbackFormView
import feedback.ui.RatingController

import kotlin.math.abs

import kotlinx.coroutines.launch

import ru.ixrenia.pub.sdk.UxFbColor

// Routes a click to the action selected by kind.
class ClickHandler(val target: Any, val kind: Int) : View.OnClickListener {

    /**
     * One listener class serves many views: kind picks the branch, and target must be the type
     * that branch casts to, or a ClassCastException is thrown. The other kinds (and the
     * CheckableOption toggle of any unlisted kind) are in ClickHandler.2.kt until their classes come in.
     */
    override fun onClick(view: View?) {
        when (kind) {
            2 -> (target as JivoChatFragment).activity?.onBackPressed()
            8 -> {
                val option = target as CheckButtonHolder
                // Selecting sets the background, icon and accent text colour right here, while
                // deselecting is left to applyColors(). In both cases the listener is told after the
                // flag has changed.
                if (option.checked) {
                    option.checked = false
                    option.applyColors()
                } else {
                    option.checked = true
                    option.layout.background = option.checkedBackground
                    option.icon.setImageDrawable(option.checkedIcon)
                    option.text.setTextColor((option.theme.mainColor().value as UxFbColor).intValue)
                }
                option.fontStyle.onOptionClicked(option)
            }
            9 -> {
                val ratingView = target as RatingController
                // The tapped item's index is carried in its view tag. A null tag is ignored, and a
                // tag that is not an Int throws.
                val number = view?.tag as Int?
                if (number != null) {
                    val intValue: Int = number
                    var current = ratingView.selectedIndex
                    if (current != intValue) {
                        // A negative index means nothing is selected yet, so the animation starts
                        // from position 0.
                        if (current < 0) {
                            current = 0
                        }
                        // Every index passed on the way from the current to the tapped one.
                        val count = abs(current - intValue) + 1
                        // For example, going from 1 to 4 gives count 4 and steps 1, 2, 3, 4, and
                        // going from 4 to 2 gives steps 4, 3, 2.
                        val steps = IntArray(count)
                        for (index in 0 until count) {
                            steps[index] = if (current > intValue) current - index else current + index
                        }
                        // The running animation is cancelled first so that two jobs never step the
                        // same view at once.
                        ratingView.job?.cancel()
                        ratingView.job = ratingView.scope.launch(block = RatingAnimation(steps, ratingView, null))
                    }
                }
            }
            // The survey form's close button (feedback.FeedbackPage of ClickHandler.2 is that form: FeedbackFormView).
            11 -> (target as FeedbackFormView).close()
            // The screenshot preview: its close icon, and a tap on a page shows or hides its caption.
            12 -> (target as Dialog).dismiss()
            13 -> {
                val binding = target as FeedbackFormPreviewScreenshotLayoutBinding
                val transition = TransitionSet()
                transition.setOrdering(TransitionSet.ORDERING_TOGETHER)
                val slide = Slide()
                slide.slideEdge = Gravity.TOP
                val propagation = SidePropagation()
                propagation.setSide(Gravity.TOP)
                slide.propagation = propagation
                transition.addTransition(slide)
                TransitionManager.beginDelayedTransition(binding.feedbackFormPreviewScreenshotLayout, transition)
                val details: View = binding.feedbackFormPreviewScreenshotInfoLayout
                // 0 and 8 are View.VISIBLE and View.GONE. beginDelayed is called before the change
                // so that the toggle is animated.
                details.visibility = if (details.visibility == 0) 8 else 0
            }
        }
    }
}
