package app.state4

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup

/**
 * Takes the shown view out of its parent once the slide-out animation ends.
 */
class RemoveViewOnEndListener(
    private val parent: ViewGroup,
    private val view: View,
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        parent.removeView(view)
    }
}
