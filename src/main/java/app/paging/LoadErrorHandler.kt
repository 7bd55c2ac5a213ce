package app.paging

import logging.AppLogger
import app.ui.holders.FlagHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

// A catch action (FlowKt.catch_ takes it as a function of the collector and the error).
internal class LoadErrorHandler(private val caseIndex: Int, private val value: FlagHolder?) :
    suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend operator fun invoke(
        collector: FlowCollector<*>,
        error: Throwable
    ) {
        // Case 0 throws NullPointerException when value is null and otherwise returns without
        // logging.
        if (caseIndex == 0) {
            value!!
            return
        }
        // Every other case logs the error at debug level.
        AppLogger.instance.d(error, "Error occurred while loading data")
        error.message
    }
}

/** Flow.catch under a name Java can call (catch is a Java keyword): the map tab's view model catches with it. */
fun <T> catch_(flow: Flow<T>, action: suspend FlowCollector<T>.(Throwable) -> Unit): Flow<T> = flow.catch(action)
