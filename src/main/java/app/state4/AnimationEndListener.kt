package app.state4

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Runs onEnd once the animator ends.
 */
class AnimationEndListener(
    private val onEnd: () -> Unit,
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        onEnd()
    }
}
