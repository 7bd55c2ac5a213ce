/*
 * Runs block only when the holder inside jobHolder accepts the current coroutine's job, and hands
 * that job to finish once block ends.
 */
package app.paging

import animation.ScanStateHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class SupervisedBlockLambda(
    private val jobHolder: ScanStateHolder,
    private val block: suspend () -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val holder = jobHolder.holder
        // Throws IllegalStateException with this message when the scope's context has no Job.
        val job = checkNotNull(scope.coroutineContext[Job]) {
            "Internal error. coroutineScope should've created a job."
        }

        if (!holder.tryStart(job)) {
            // The holder did not accept this job, so the block is skipped.
            return
        }
        try {
            block()
        } finally {
            holder.finish(job)
        }
    }
}
