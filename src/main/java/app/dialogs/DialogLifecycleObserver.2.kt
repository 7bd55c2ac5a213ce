package app.dialogs

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import p5.VisibilityTracker
import app.navigation3.NavigationState
import x4.NavigatorHost
import y4.NavController

/**
 * The rest of DialogLifecycleObserver: the kinds whose classes are still out of the build (this
 * file is on out-of-build.txt). Each branch goes back into DialogLifecycleObserver when they come in.
 */
internal fun onStateChangedRest(target: Any, kind: Int, source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            1 -> {
                val tracker = target as VisibilityTracker
                when (event) {
                    Lifecycle.Event.ON_START -> tracker.visible = true
                    Lifecycle.Event.ON_STOP -> tracker.visible = false
                    else -> {}
                }
            }

            2 -> {
                val navigator = target as NavigatorHost
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // This branch requires the observer to be registered on a Fragment's
                    // lifecycle, because source is cast to Fragment.
                    val fragment = source as Fragment
                    val currentStates = navigator.stateHolder().stateFlow.value
                    // If several states share the fragment's tag, only the most recent one is
                    // discarded.
                    val matchingState = currentStates.lastOrNull { it.fragmentTag == fragment.tag }
                    if (matchingState != null) {
                        if (NavigatorHost.isDebugEnabled()) {
                            matchingState.toString()
                            source.toString()
                        }
                        navigator.stateHolder().discard(matchingState)
                    }
                }
            }

            else -> {
                val nav = target as NavController
                // The target state is recorded even when there is no host.
                nav.lastTargetState = event.targetState
                val host = nav.host
                if (host != null) {
                    // The loop runs over a copy, so changes to stateList during dispatch do not
                    // disturb this pass.
                    nav.stateList.toMutableList().forEach { state ->
                        val transition = state.transition
                        // Every transition's navigationState must be a NavigationState, or the
                        // cast throws.
                        val navState = transition.navigationState as NavigationState
                        navState.transitionState = event.targetState
                        transition.targetState = event.targetState
                        transition.dispatch()
                    }
                }
            }
        }
}
