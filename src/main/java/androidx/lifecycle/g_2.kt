/*
 * A MediatorLiveData that drives an attached b_2 runner. Becoming active cancels any pending f job
 * and launches e once. Becoming inactive launches f on Main.immediate, and a second inactive call
 * while f is still set fails.
 */
package androidx.lifecycle

import errors.ErrorUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.actions.SuspendTask

class g_2<T> : MediatorLiveData<T>() {
    @JvmField
    var m: b_2<T>? = null

    override fun onActive() {
        super.onActive()
        val runner = this.m
        if (runner != null) {
            runner.f?.cancel()
            runner.f = null
            // e is launched only when unset, so repeated activations do not start a second run.
            if (runner.e == null) {
                runner.e = runner.c.launch(block = SuspendTask(9, runner, null))
            }
        }
    }

    override fun onInactive() {
        super.onInactive()
        val runner = this.m
        if (runner != null) {
            if (runner.f == null) {
                runner.f = runner.c.launch(Dispatchers.Main.immediate, block = a_2(runner, null))
                return
            }
            ErrorUtils.fail("Cancel call cannot happen without a maybeRun")
        }
    }

    suspend fun r() {
    }
}
