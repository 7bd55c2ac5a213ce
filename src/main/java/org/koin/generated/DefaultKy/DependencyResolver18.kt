/*
 * Builds an AuthInitializer from a ConfigService found in the host's container. A stored instance
 * is reused; otherwise the registered factory creates one and stores it for later calls. If that
 * lookup throws, the same lookup runs in the scoped container, and a second failure is rethrown.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

class DependencyResolver18(@JvmField val host: DependencyHost) : () -> AuthInitializer {
    override operator fun invoke(): AuthInitializer {
        val type = ConfigService::class
        DebugLog.logValue("Запрошена зависимость с добавлением в контейнер - ", type, "DI CONTAINER", null, 12)
        // runCatching catches any exception from the primary lookup, including one thrown by the
        // factory itself.
        val service = runCatching {
            val container = DependencyHost.getContainer(host)
            val instances = DiContainer.getInstances(container)
            // The factory result is added to instances before the type check below, so a later
            // call finds it without running the factory again.
            val instance = instances.firstOrNull { it is ConfigService }
                ?: (DiContainer.getFactories(container)[ConfigService::class]?.invoke()
                    ?: throw NoDefinitionException(
                        DiContainer.missingDefinitionMessage(ConfigService::class.simpleName),
                    )).also { instances.add(it) }
            // A missing factory and a result that is not a ConfigService both throw
            // NoDefinitionException, which hands control to recover.
            instance as? ConfigService ?: throw NoDefinitionException(
                DiContainer.missingDefinitionMessage(ConfigService::class.simpleName),
            )
        }.recover {
            // The primary container failed, so the lookup is repeated in the scope resolved for the host.
            val container = DiScopes.resolveContainer(host, host)
            val instances = DiContainer.getInstances(container)
            val instance = instances.firstOrNull { it is ConfigService }
                ?: (DiContainer.getFactories(container)[ConfigService::class]?.invoke()
                    ?: throw NoDefinitionException(
                        DiMessages.missingDefinition(ConfigService::class.java),
                    )).also { instances.add(it) }
            instance as? ConfigService ?: throw NoDefinitionException(
                DiMessages.missingDefinition(ConfigService::class.java),
            )
        }.getOrThrow()
        // getOrThrow rethrows the exception when the scoped lookup also fails.
        return AuthInitializer(service)
    }
}
