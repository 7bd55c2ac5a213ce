package sid.sdk.init

import logging.Logger

/**
 * Выполняет [body] только если SDK инициализирован; иначе пишет сообщение
 * «В начале инициализируйте библиотеку - SID.Initializer.initialize(application)» и возвращает `null`.
 */
internal inline fun <T : Any> SID.runIfInitialized(body: () -> T): T? =
    if (initialized) body()
    else {
        // Here null means "not initialized". Body cannot return null because T is non-nullable.
        Logger.log("В начале инициализируйте библиотеку - SID.Initializer.initialize(application)")
        null
    }

/**
 * Suspending form of the same check. Body never runs before initialization.
 */
internal suspend inline fun <T : Any> SID.runIfInitializedSuspend(body: suspend () -> T): T? =
    if (initialized) body()
    else {
        Logger.log("В начале инициализируйте библиотеку - SID.Initializer.initialize(application)")
        null
    }
