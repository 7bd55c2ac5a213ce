/*
 * Supplies a StateHolder2 built around an AnalyticsService taken from the owner's DI container,
 * and logs the request first. The lookup reuses an instance that is already registered. Otherwise
 * it creates one through the factory registered for the class and records it, so later lookups
 * return the same object. If anything in that first attempt throws, the same lookup is repeated
 * against the registry from FlowCombiner.combine(owner, owner), and a failure there propagates to
 * the caller.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

internal class ContainerResolver4(
    private val owner: DiLogger
) : () -> StateHolder2 {

    override fun invoke(): StateHolder2 {
        // Verbose log entry naming the requested class under the DI CONTAINER tag.
        DebugLog.v(
            "\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
            AnalyticsService::class,
            "DI CONTAINER"
        )
        val result = runCatching {
            val registry = owner.getContainer()
            // Takes the first registered object that is an AnalyticsService and ignores any later
            // matches.
            var instance: Any? = ServiceRegistry.getRegisteredKeys(registry).filterIsInstance<AnalyticsService>().firstOrNull()
            if (instance == null) {
                val factory = ServiceRegistry.getFactories(registry).get(AnalyticsService::class)
                instance = factory?.invoke()
                if (instance == null) {
                    throw NoDefinitionException(ServiceRegistry.noDefinitionMessage(AnalyticsService::class.simpleName))
                }
                // Storing the new instance lets the next lookup find it in the scan above instead
                // of calling the factory again.
                ServiceRegistry.getRegisteredKeys(registry).add(instance)
            }
            instance as? AnalyticsService
                ?: throw NoDefinitionException(ServiceRegistry.noDefinitionMessage(AnalyticsService::class.simpleName))
        }
        // Any exception from the first attempt, NoDefinitionException included, triggers this
        // fallback, and the original exception is discarded.
        val service = if (result.exceptionOrNull() != null) {
            // Falls back to the container provided for the owner
            val registry = FlowCombiner.combine(owner, owner)
            var instance: Any? = ServiceRegistry.getRegisteredKeys(registry).filterIsInstance<AnalyticsService>().firstOrNull()
            if (instance == null) {
                val factory = ServiceRegistry.getFactories(registry).get(AnalyticsService::class)
                instance = factory?.invoke()
                if (instance == null) {
                    // In the fallback the exception message is only the class's simple name, not
                    // the registry's formatted message.
                    throw NoDefinitionException(ClassNames.simpleNameOf(AnalyticsService::class.java))
                }
                ServiceRegistry.getRegisteredKeys(registry).add(instance)
            }
            instance as? AnalyticsService
                ?: throw NoDefinitionException(ClassNames.simpleNameOf(AnalyticsService::class.java))
        } else {
            result.getOrThrow()
        }
        return StateHolder2(service)
    }
}
