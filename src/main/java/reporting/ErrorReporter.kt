package reporting

import logging.AppLogger

/** Reports handled errors that the app still wants to see: they go to the app's log with their stack trace. */
object ErrorReporter {
    @JvmField
    val reporter: AppLogger = AppLogger.instance

    @JvmStatic
    fun report(error: Throwable) {
        reporter.logException(error)
    }
}
