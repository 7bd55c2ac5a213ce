package feedback

import feedback.ui.RatingController
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** How long each star of the pick animation shows before the next. */
private const val STAR_STEP_MS = 40L

/**
 * The stars' pick animation (ClickHandler kind 9 launches it in the controller's scope): the picked
 * index moves through [steps] one star at a time, the icons redrawn at each, and at the end the
 * field hears of the pick. [completion] is the launch's continuation slot, which the block does not use.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun RatingAnimation(steps: IntArray, view: RatingController, completion: Continuation<Unit>?): suspend CoroutineScope.() -> Unit = {
    for (step in steps) {
        view.selectedIndex = step
        view.updateIcons()
        delay(STAR_STEP_MS)
    }
    view.binding.onChanged()
}
