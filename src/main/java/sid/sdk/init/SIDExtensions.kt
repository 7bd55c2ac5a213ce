package sid.sdk.init

import logging.Logger

/**
 * Выполняет [body] только если SDK инициализирован; иначе пишет сообщение
 * «В начале инициализируйте библиотеку - SID.Initializer.initialize(application)» и возвращает `null`.
 */
internal inline fun <T> SID.runIfInitialized(body: () -> T): T? =
    if (isInitialized()) body()
    else {
        // Here null means "not initialized" (a body may return null too).
        Logger.log("В начале инициализируйте библиотеку - SID.Initializer.initialize(application)")
        null
    }

/**
 * Suspending form of the same check. Body never runs before initialization.
 */
internal suspend inline fun <T> SID.runIfInitializedSuspend(body: suspend () -> T): T? =
    if (isInitialized()) body()
    else {
        Logger.log("В начале инициализируйте библиотеку - SID.Initializer.initialize(application)")
        null
    }
