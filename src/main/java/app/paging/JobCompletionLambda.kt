/*
 * Attaches a SwitchDispatcher completion handler to job first and then runs action, so the handler
 * is registered even if action throws.
 */
package app.paging

import app.dispatch.SwitchDispatcher
import kotlinx.coroutines.Job

internal class JobCompletionLambda(
    private val job: Job,
    private val action: AddTimeItem
) {
    suspend operator fun invoke(scope: LoadScope) {
        job.invokeOnCompletion(SwitchDispatcher(scope, 4))
        action.invoke(scope)
    }
}
