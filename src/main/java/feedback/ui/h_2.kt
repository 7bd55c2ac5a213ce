/*
 * Acts as one lifecycle observer whose a picks the branch, with b and c cast to the types that
 * branch needs, so a mismatched pair throws ClassCastException. Branch 0 sets up a back dispatcher
 * for the activity on ON_CREATE, branch 1 drives a queue and job by the owner's current state,
 * branch 2 drops an item from its holder on ON_DESTROY, and any other value completes a dialog
 * back-stack entry's transition.
 */
package feedback.ui

import java.util.Objects

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import holders.LifecycleHolder
import holders.LifecycleItem

import kotlinx.coroutines.Job

import logging.Logger

import navigation.BackStackEntry
import navigation.ScreenNavigator
import navigationfragment.DialogNavigator

class h_2(
    @JvmField val a: Int,
    @JvmField val b: Any,
    @JvmField val c: Any
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (a) {
            0 -> {
                val dispatcher = b as OnBackPressedDispatcher
                val activity = c as ComponentActivity
                if (event == Lifecycle.Event.ON_CREATE) {
                    // The dispatcher's e is set from i_2.b(activity) before e(g) is called, so
                    // this must come first.
                    dispatcher.e = i_2.b(activity)
                    dispatcher.e(dispatcher.g)
                }
            }
            1 -> {
                val holder = b as androidx.lifecycle.v_2
                val job = c as Job
                // Checked first because DESTROYED is the lowest state and would otherwise fall
                // into the below-RESUMED branch.
                if (source.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    job.cancel()
                    holder.a()
                } else if (source.lifecycle.currentState < Lifecycle.State.RESUMED) {
                    holder.b.a = true
                } else {
                    val queue = holder.b
                    if (queue.a) {
                        if (queue.b) {
                            Logger.error("Cannot resume a finished dispatcher")
                        } else {
                            queue.a = false
                            queue.a()
                        }
                    }
                }
            }
            2 -> {
                val holder = b as LifecycleHolder
                val item = c as LifecycleItem
                if (event == Lifecycle.Event.ON_DESTROY) {
                    holder.remove(item)
                }
            }
            else -> {
                val navigator: ScreenNavigator = b as DialogNavigator
                val entry = c as BackStackEntry
                // On ON_RESUME the transition is completed only while the entry is still in the
                // pending list.
                if (event == Lifecycle.Event.ON_RESUME && (navigator.state().pendingTransitions.value as List<*>).contains(entry)) {
                    if (DialogNavigator.isLoggingEnabled()) {
                        Objects.toString(entry)
                        source.toString()
                    }
                    navigator.state().completeTransition(entry)
                }
                // On ON_DESTROY the transition is completed without checking the pending list.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    if (DialogNavigator.isLoggingEnabled()) {
                        Objects.toString(entry)
                        source.toString()
                    }
                    navigator.state().completeTransition(entry)
                }
            }
        }
    }
}
