package app.dialogs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * One observer class serves several targets. kind selects the branch, and target must have the
 * type that branch casts to, or the cast throws ClassCastException.
 */
class DialogLifecycleObserver(
    private val target: Any,
    private val kind: Int,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                val queue = target as DialogQueue
                // Clearing the flag on pause lets showNext start a dialog after resume instead of
                // treating one as still open.
                if (event == Lifecycle.Event.ON_PAUSE) {
                    synchronized(queue.lock) {
                        queue.dialogShowing = false
                    }
                }
            }

            // Kinds 1-3 (navigation's visibility, dialog-navigator and back-stack observers) need
            // classes still out of the build; they are in DialogLifecycleObserver.2.kt until those
            // come in.
            else -> Unit
        }
    }
}
