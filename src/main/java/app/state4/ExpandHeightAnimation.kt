package app.state4

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Grows the view's height from 0 to targetHeight, then leaves it at wrap_content and runs onEnd.
 */
class ExpandHeightAnimation(
    private val view: View,
    private val targetHeight: Int,
    private val onEnd: () -> Unit,
) : Animation() {

    init {
        setAnimationListener(object : AnimationListener {
            override fun onAnimationStart(animation: Animation) = Unit
            override fun onAnimationRepeat(animation: Animation) = Unit
            override fun onAnimationEnd(animation: Animation) = onEnd()
        })
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        view.layoutParams.height =
            if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
        view.requestLayout()
    }

    override fun willChangeBounds(): Boolean = true
}
