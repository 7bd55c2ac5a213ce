/*
 * Tracks the image request bound to one View and reacts to its attach state. takeRequest reuses
 * the tracked ViewRequest and swaps in the new Deferred, but only on the main thread after a
 * reattach has set restartable. Otherwise it cancels the stored job and tracks a fresh
 * ViewRequest. Attach and detach callbacks act on the delegate only when one has been set.
 */
package app.viewrequest

import android.os.Looper
import android.view.View
import coil.request.ImageResult
import coil.request.ViewTargetRequestDelegate
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

class ViewAttachTracker(
    val view: View
) : View.OnAttachStateChangeListener {

    var request: ViewRequest? = null
    var job: Job? = null
    var delegate: ViewTargetRequestDelegate? = null

    var restartable = false

    @Synchronized
    fun takeRequest(deferred: Deferred<ImageResult>): ViewRequest {

        val current = request

        // restartable is set only by onViewAttachedToWindow and cleared on reuse, so a request is
        // reused at most once per attach.
        if (current != null && Looper.myLooper() == Looper.getMainLooper() && restartable) {
            // Reuse this instance by replacing the request.
            restartable = false
            current.deferred = deferred
            return current
        }

        // If we can't reuse this instance, reset the tracked request.
        job?.cancel()
        job = null
        return ViewRequest(view, deferred).also { request = it }
    }

    override fun onViewAttachedToWindow(v: View) {
        val delegate = delegate ?: return

        restartable = true
        delegate.a.b(delegate.b)
    }

    override fun onViewDetachedFromWindow(v: View) {
        delegate?.let {
            val lifecycle = it.d
            it.e.cancel()

            val viewTarget = it.c
            if (viewTarget != null) {
                lifecycle.c(viewTarget)
            }
            lifecycle.c(it)
        }
    }
}
