/*
 * Runs the suspend action with the latest value on the main dispatcher, cancelling the previous
 * job first so only the newest launch stays active.
 */
package app.state4

import app.scope.ClosableScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DebouncedLauncher(
    private val scope: ClosableScope,
    private val action: suspend (Int) -> Unit,
) {

    private var job: Job? = null

    var pendingCount: Int = 0

    fun increment(value: Int) {
        pendingCount++
        relaunch(value)
    }

    fun relaunch(value: Int) {
        // While pendingCount is zero, the earlier job is cancelled and nothing replaces it.
        job?.cancel()
        // Nothing is launched until at least one increment was requested.
        if (pendingCount != 0) {
            job = scope.launch(Dispatchers.Main) {
                action(value)
            }
        }
    }
}
