@file:JvmName("SidLogging")

package org.koin.generated.DefaultKy

// The Kotlin forms of LoggerKt's entry points, as the SDK's Kotlin files call them.

fun logDebug(tag: String, message: String, flag: Boolean = false, mask: Int = 0) =
    LoggerKt.logDebug(tag, message, flag, mask)

fun logInfo(tag: String, message: String, flag: Boolean = false, mask: Int = 0) =
    LoggerKt.logInfo(tag, message, flag, mask)

fun logError(tag: String, message: String, error: Throwable? = null, mask: Int = 0) =
    LoggerKt.logError(tag, message, error, mask)

fun logLazy(tag: String, messageProvider: () -> Any?) = LoggerKt.logLazy(tag, messageProvider)
