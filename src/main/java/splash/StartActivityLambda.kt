/*
 * Suspend callables for StartActivity: one passes each state of its view model to
 * extractResultAndFinishIfNeeded, and the other runs navigateNext through a1_2.m on its lifecycle.
 */
package splash

import androidx.lifecycle.a1_2
import ru.zenvenix.ui.splash.StartActivity

class StartActivityLambda(
    val activity: StartActivity
) {

    suspend operator fun invoke() {
        activity.viewModel.value.state.collect {
            activity.extractResultAndFinishIfNeeded(it)
        }
    }
}

class StartActivityLifecycleLambda(
    val activity: StartActivity
) {

    suspend operator fun invoke() {
        a1_2.m(activity.lifecycle) {
            activity.navigateNext()
        }
    }
}
