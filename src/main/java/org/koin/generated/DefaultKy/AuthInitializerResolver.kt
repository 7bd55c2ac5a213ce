/*
 * Resolves an AuthInitializer on demand. It reuses a registered instance when one exists, and
 * otherwise builds one from the factory map and registers it for later calls. The first attempt
 * uses DiLogger.getContainer's container inside runCatching, and any failure there is swallowed.
 * The same steps then repeat against FlowCombiner.combine's result, and exceptions from that
 * attempt reach the caller. Although typed as Any?, it never returns null: each path returns a
 * cast instance or throws.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

object AuthInitializerResolver : () -> Any? {
    override fun invoke(): Any? {
        val container = ContainerFactory.create()
        DebugLog.v(
            "Запрошена зависимость с добавлением в контейнер - ",
            AuthInitializer::class,
            "DI CONTAINER",
            null,
            12
        )

        val result = runCatching {
            val koinContainer = DiLogger.getContainer(container)
            // The first registered key that is an AuthInitializer wins, so a cached instance stops
            // the factory from running again.
            val registeredService = ServiceRegistry.getRegisteredKeys(koinContainer)
                .firstOrNull { it is AuthInitializer }
                ?: run {
                    val factory = ServiceRegistry.getFactories(koinContainer)[AuthInitializer::class]
                    // A missing factory and a factory returning null both throw here, and
                    // runCatching turns either case into the fallback below.
                    val instance = factory?.invoke() ?: throw NoDefinitionException(
                        ServiceRegistry.missingServiceMessage(AuthInitializer::class.qualifiedName)
                    )
                    ServiceRegistry.getRegisteredKeys(koinContainer).add(instance)
                    instance
                }
            registeredService as? AuthInitializer ?: throw NoDefinitionException(
                ServiceRegistry.missingServiceMessage(AuthInitializer::class.qualifiedName)
            )
        }
        if (result.exceptionOrNull() != null) {
            // Primary lookup failed: resolve through the combined container instead
            val combinedContainer = FlowCombiner.combine(container, container)
            val cached = ServiceRegistry.getRegisteredKeys(combinedContainer)
                .firstOrNull { it is AuthInitializer }
                ?: run {
                    val factory = ServiceRegistry.getFactories(combinedContainer)[AuthInitializer::class]
                    val instance = factory?.invoke() ?: throw NoDefinitionException(
                        ClassNames.simpleNameOf(AuthInitializer::class.java)
                    )
                    ServiceRegistry.getRegisteredKeys(combinedContainer).add(instance)
                    instance
                }
            return cached as? AuthInitializer ?: throw NoDefinitionException(
                ClassNames.simpleNameOf(AuthInitializer::class.java)
            )
        }
        return result.getOrThrow()
    }
}
