/*
 * Resolves an AnalyticsService and returns it wrapped in AnalyticsWrapper. It first searches the
 * container from DiLogger.getContainer. If anything in that attempt throws, it runs the same
 * search against the container from FlowCombiner.combine. An error in that second attempt is not
 * caught and leaves invoke.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

import kotlin.jvm.internal.Lambda

class DependencyLookup3(@JvmField val diLogger: DiLogger) : Lambda<AnalyticsWrapper>(0), Function0<AnalyticsWrapper> {
    override fun invoke(): AnalyticsWrapper {
        // Logs at verbose level with the requested class and the "DI CONTAINER" tag before any
        // lookup starts.
        DebugLog.v(
            "\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
            AnalyticsService::class,
            "DI CONTAINER",
            null,
            12
        )
        // runCatching captures every throwable, including NoDefinitionException, so a miss here
        // leads to the fallback instead of failing.
        val lookup = runCatching {
            val container = DiLogger.getContainer(diLogger)
            // An instance that was already created is reused before any factory runs.
            var factory = ServiceRegistry.getRegisteredKeys(container).firstOrNull { logger -> logger is AnalyticsService }
            if (factory == null) {
                factory = ServiceRegistry.getFactories(container)[AnalyticsService::class]?.invoke()
                    ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(AnalyticsService::class.simpleName))
                // Adding the new instance means the next lookup in this container finds it without
                // calling the factory again.
                ServiceRegistry.getRegisteredKeys(container).add(factory)
            }
            factory as? AnalyticsService
                ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(AnalyticsService::class.simpleName))
        }
        // Falls back to another container when the first lookup fails
        val service = if (lookup.exceptionOrNull() != null) {
            val container = FlowCombiner.combine(diLogger, diLogger)
            var factory = ServiceRegistry.getRegisteredKeys(container).firstOrNull { logger -> logger is AnalyticsService }
            if (factory == null) {
                factory = ServiceRegistry.getFactories(container)[AnalyticsService::class]?.invoke()
                    ?: throw NoDefinitionException(DiAccess.missingServiceMessage(AnalyticsService::class.java))
                ServiceRegistry.getRegisteredKeys(container).add(factory)
            }
            factory as? AnalyticsService
                ?: throw NoDefinitionException(DiAccess.missingServiceMessage(AnalyticsService::class.java))
        } else {
            lookup.getOrThrow()
        }
        return AnalyticsWrapper(service)
    }
}
