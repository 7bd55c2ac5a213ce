/*
 * A two-argument suspending lambda chosen by caseId: case 0 replaces one FlagHolder with the next,
 * and any other caseId logs a preference-flow error and emits a ChangeEvent(true) instead.
 */
package app.paging

import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger
import preferences.ChangeEvent

class PreferenceErrorLambda(private val caseId: Int) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(param1: Any?, param2: Any?): Any? {
        when (caseId) {
            0 -> {
                val current = param1 as FlagHolder
                val next = param2 as FlagHolder
                // Cancelling the current holder's job before returning next stops work tied to the
                // replaced holder.
                current.scope.job.cancel()
                return next
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val collector = param1 as FlowCollector<Any?>
                val error = param2 as Throwable

                AppLogger.instance.error("Error observing preferences: $error")

                val skipEvent = ChangeEvent(true)
                collector.emit(skipEvent)
                return Unit
            }
        }
    }
}
