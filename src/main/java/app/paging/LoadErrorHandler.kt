package app.paging

import logging.AppLogger
import app.ui.holders.FlagHolder
import kotlinx.coroutines.flow.FlowCollector

internal class LoadErrorHandler(private val caseIndex: Int, private val value: FlagHolder?) {
    suspend operator fun invoke(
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
