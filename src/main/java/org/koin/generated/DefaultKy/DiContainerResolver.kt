/*
 * Returns a DependencyC from a newly created container after logging the request. It first reuses
 * an existing DependencyC from the registry's instance list; if there is none, it calls the
 * factory registered for the class and stores the result. If any step fails, it repeats the same
 * lookup on a registry that RegistryFactory builds from the container, and an exception there
 * reaches the caller.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

object DiContainerResolver : () -> DependencyC {
    override fun invoke(): DependencyC {
        val container = ContainerFactory.create()
        DebugLog.log(
            "\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
            DependencyC::class,
            "DI CONTAINER",
            null,
        )
        // runCatching holds the first attempt's exceptions, including DependencyNotFoundException,
        // so the fallback below can still run.
        val result = runCatching {
            val registry = DiContainer.registryOf(container)
            // The match is by type, so an instance of any subtype of DependencyC also counts.
            var instance: Any? = DependencyRegistry.instancesOf(registry).firstOrNull { it is DependencyC }
            if (instance == null) {
                instance = DependencyRegistry.factoriesOf(registry)[DependencyC::class]?.invoke()
                    ?: throw DependencyNotFoundException(
                        DependencyRegistry.missingMessage(DependencyC::class.qualifiedName),
                    )
                // Storing the new instance means later lookups on this registry take the reuse
                // path instead of calling the factory again.
                DependencyRegistry.instancesOf(registry).add(instance)
            }
            // A factory result of another type fails here even though it was already added to the
            // list.
            instance as? DependencyC
                ?: throw DependencyNotFoundException(
                    DependencyRegistry.missingMessage(DependencyC::class.qualifiedName),
                )
        }
        // On any failure, retry with a registry created from the container
        if (result.exceptionOrNull() != null) {
            val registry = RegistryFactory.create(container, container)
            var instance: Any? = DependencyRegistry.instancesOf(registry).firstOrNull { it is DependencyC }
            if (instance == null) {
                instance = DependencyRegistry.factoriesOf(registry)[DependencyC::class]?.invoke()
                    ?: throw DependencyNotFoundException(DependencyMessages.notFound(DependencyC::class.java))
                DependencyRegistry.instancesOf(registry).add(instance)
            }
            return instance as? DependencyC
                ?: throw DependencyNotFoundException(DependencyMessages.notFound(DependencyC::class.java))
        }
        // Reached only after the first attempt succeeded, so getOrThrow returns the value here.
        return result.getOrThrow()
    }
}
