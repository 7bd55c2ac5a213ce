/*
 * Sends one touch listener to three behaviours chosen by kind, each casting target to the matching
 * type. Kind 0 tracks taps on an ErrorEvent and marks quick successive taps as repeats. Kind 1
 * restarts a banner's progress on press, resumes its animation on release, and consumes releases
 * after a long hold. Any other kind clicks the view and collapses an ItemHolder's card by
 * re-anchoring it, rounding its corners and hiding its text and icons.
 */
package app.ui4

import android.content.res.Resources
import android.graphics.Matrix
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.card.MaterialCardView

import app.banner.PausableProgressView
import kotlin.math.roundToInt
import feedback.ui.ItemHolder
import ru.zenvenix.ui.main.banners.BannersBottomSheet
import app.nav.a_2
import app.nav.k_2
import app.nav.o0_2

class TouchHandler(private val target: Any, private val kind: Int) : View.OnTouchListener {
    override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
        when (kind) {
            0 -> {
                // A target of the wrong type for the kind fails with ClassCastException on the
                // first event.
                val tapTarget = target as ErrorEvent
                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    // A tap more than 300 ms after the previous one (or before it) is not a repeat
                    if (SystemClock.uptimeMillis() - tapTarget.lastTapTime !in 0L..300L) {
                        tapTarget.isRepeatTap = false
                    }
                    // onTapUp reads isRepeatTap before it is set true again. For example, taps at
                    // 1000 and 1200 ms make the second a repeat, while taps at 1000 and 1400 ms do
                    // not.
                    tapTarget.onTapUp()
                    tapTarget.isRepeatTap = true
                    tapTarget.lastTapTime = SystemClock.uptimeMillis()
                }
                // Returns false so the view still handles the event itself.
                return false
            }

            1 -> {
                val bannersBottomSheet = target as BannersBottomSheet
                val action = motionEvent.action
                // Actions other than down and up, such as move or cancel, change nothing and
                // return false.
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        // For example, a press at 1000 and a release at 1700 give 700 ms, so the
                        // release is consumed and the view's own click handling is skipped. A
                        // release at 1400 is passed on.
                        val timeMillis = System.currentTimeMillis()
                        val progressView = bannersBottomSheet.binding.progressView
                        val currentIndex = progressView.currentIndex
                        // A negative index means there is no current item, so no animation is
                        // resumed.
                        if (currentIndex >= 0) {
                            val animation = (progressView.items[currentIndex] as PausableProgressView).progressAnimation
                            animation?.paused = false
                        }
                        // Consume the event when the finger was held longer than 500 ms
                        return 500 < timeMillis - bannersBottomSheet.lastUpdateTime
                    }
                } else {
                    // Records the press time for the hold test on release.
                    bannersBottomSheet.lastUpdateTime = System.currentTimeMillis()
                    bannersBottomSheet.binding.progressView.restartCurrentProgress()
                }
                return false
            }

            else -> {
                val authFragment = target as ItemHolder

                // There is no action check, so every event of a gesture clicks the view and
                // re-applies the collapse.
                view?.performClick()
                authFragment.collapsed = true
                val fade = a_2().apply {
                    V(0)
                }
                val params = k_2().apply {
                    G = true
                    H = true
                    I = Matrix()
                }
                fade.R(params)
                val binding = authFragment.binding
                val backgroundAppCardView1 = binding.backgroundAppCardView as MaterialCardView
                val linearLayout = binding.linearLayout as LinearLayout
                val constraintLayout = binding.constraintLayout as ConstraintLayout
                o0_2.a(constraintLayout, fade)
                // Pins all four edges of the card to linearLayout, so the card takes that view's
                // bounds.
                val constraintLayout2Params = backgroundAppCardView1.layoutParams as ConstraintLayout.LayoutParams
                constraintLayout2Params.apply {
                    this.topToTop = linearLayout.id
                    this.bottomToBottom = linearLayout.id
                    this.startToStart = linearLayout.id
                    this.endToEnd = linearLayout.id
                }.let {
                    backgroundAppCardView1.layoutParams = it
                }
                // Converts 35 dp to pixels with the system display density and rounds the result.
                // For example, a density of 2.75 gives 96.25, which becomes 96 px.
                backgroundAppCardView1.radius =
                    (35 * Resources.getSystem().displayMetrics.density).roundToInt().toFloat()
                val textView = binding.textView as TextView
                textView.visibility = View.INVISIBLE

                val chevronDown = binding.chevronDown as AppCompatImageView
                chevronDown.visibility = View.INVISIBLE

                val imageProductForward = binding.imageProductForward as AppCompatImageView
                imageProductForward.visibility = View.INVISIBLE

                // Always consumes the event, so the only click comes from performClick above.
                return true
            }
        }
    }

}
