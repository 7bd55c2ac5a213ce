package app.events2

import jivo.AppLog

/** The chat SDK's event logger: writes to the SDK's log ([AppLog]). */
class Logger {
    /** Logs [message]. */
    fun a(message: String) = AppLog.logInfo(message)

    /** Logs [error]. */
    fun log(error: Throwable) = AppLog.logException(error.message.orEmpty(), error)
}
