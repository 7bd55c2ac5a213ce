/*
 * Builds a ServiceHolderPair from a DependencyB2 and an AppDialogDependency, each resolved through
 * the DiLogger given at construction. Both follow the same two-stage path. First, the container
 * from DiLogger.getContainer is searched for a registered instance or asked for a factory, with
 * any throw or wrong type held in a failed Result. Only on failure is the container from
 * FlowCombiner.combine tried, where misses throw NoDefinitionException. DependencyB2 is fully
 * resolved first, so a throw in its fallback stops the pair from being built and
 * AppDialogDependency is never requested.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

class PairResolveLambda(
    container: DiLogger
) : () -> ServiceHolderPair {
    /**
     * Stored once, so every invoke resolves against the same DiLogger.
     */
    private val dependencyResolver = container
    override fun invoke(): ServiceHolderPair {
        val instance = dependencyResolver
        val clazz = DependencyB2::class
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", clazz, "DI CONTAINER", null, 12)
        // First try the container's own registry
        val result2chain: Result<DependencyB2> = try {
            val factory2chain = DiLogger.getContainer(instance).let { container ->
                val existing2chain = ServiceRegistry.getRegisteredKeys(container).find { element2chain -> element2chain is DependencyB2 }
                // Once a DependencyB2 has been added to this container's registered keys below,
                // later lookups return it without touching the factory.
                if (existing2chain != null) return@let existing2chain
                val factory2chainInstance = ServiceRegistry.getFactories(container).let { factories ->
                    factories[DependencyB2::class] as (() -> Any?)?
                }
                // Factory lookup uses the exact class key. A missing entry or a null result
                // throws, and the catch turns that into a failed Result so the fallback runs.
                val instance2chain = factory2chainInstance?.invoke()
                    ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(DependencyB2::class.qualifiedName))
                ServiceRegistry.getRegisteredKeys(container).add(instance2chain)
                instance2chain
            } as? DependencyB2
            if (factory2chain != null) {
                Result.success(factory2chain)
            } else {
                val message = ServiceRegistry.missingServiceMessage(DependencyB2::class.qualifiedName)
                val exceptionInstance = NoDefinitionException(message)
                Result.failure(exceptionInstance)
            }
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
        // On failure fall back to the combined registry, errors propagate from here
        val dependency = if (result2chain.exceptionOrNull() != null) {
            val clazz2chain = DependencyB2::class.java
            val factory2chain = FlowCombiner.combine(instance, instance).let { container ->
                val existing2chain = ServiceRegistry.getRegisteredKeys(container).find { element2chain -> element2chain is DependencyB2 }
                if (existing2chain != null) return@let existing2chain
                val factory2chainInstance = ServiceRegistry.getFactories(container).let { factories ->
                    factories[DependencyB2::class] as (() -> Any?)?
                }
                val instance2chain = factory2chainInstance?.invoke()
                    ?: throw NoDefinitionException(DefinitionMessages.notFound(clazz2chain))
                ServiceRegistry.getRegisteredKeys(container).add(instance2chain)
                instance2chain
            } as? DependencyB2
            // The lookup mirrors the first attempt, but its miss message comes from
            // DefinitionMessages.notFound with the Java class rather than from
            // ServiceRegistry.missingServiceMessage.
            factory2chain ?: throw NoDefinitionException(DefinitionMessages.notFound(clazz2chain))
        } else {
            result2chain.getOrThrow()
        }
        // The dialog dependency gets its own first attempt and fallback. Whether DependencyB2
        // needed the fallback has no effect on how this lookup starts.
        val dialogClazz = AppDialogDependency::class
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", dialogClazz, "DI CONTAINER", null, 12)
        val result: Result<AppDialogDependency> = try {
            val factory = DiLogger.getContainer(instance).let { container ->
                val existing = ServiceRegistry.getRegisteredKeys(container).find { element -> element is AppDialogDependency }
                if (existing != null) return@let existing
                val factoryInstance = ServiceRegistry.getFactories(container).let { factories ->
                    factories[AppDialogDependency::class] as (() -> Any?)?
                }
                val created = factoryInstance?.invoke()
                    ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(AppDialogDependency::class.qualifiedName))
                ServiceRegistry.getRegisteredKeys(container).add(created)
                created
            } as? AppDialogDependency
            if (factory != null) {
                Result.success(factory)
            } else {
                val message = ServiceRegistry.missingServiceMessage(AppDialogDependency::class.qualifiedName)
                val exceptionInstance = NoDefinitionException(message)
                Result.failure(exceptionInstance)
            }
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
        // As with DependencyB2, any failure held in the first Result is replaced by the
        // FlowCombiner.combine lookup. Its exceptions are not caught, so they end this invoke.
        val dependencyDialog = if (result.exceptionOrNull() != null) {
            val javaClazz = AppDialogDependency::class.java
            val factory = FlowCombiner.combine(instance, instance).let { container ->
                val existing = ServiceRegistry.getRegisteredKeys(container).find { element -> element is AppDialogDependency }
                if (existing != null) return@let existing
                val factoryInstance = ServiceRegistry.getFactories(container).let { factories ->
                    factories[AppDialogDependency::class] as (() -> Any?)?
                }
                val created = factoryInstance?.invoke()
                    ?: throw NoDefinitionException(DefinitionMessages.notFound(javaClazz))
                ServiceRegistry.getRegisteredKeys(container).add(created)
                created
            } as? AppDialogDependency
            factory ?: throw NoDefinitionException(DefinitionMessages.notFound(javaClazz))
        } else {
            result.getOrThrow()
        }
        // Both values are non-null here, since each resolution branch either yields a typed
        // instance or throws.
        return ServiceHolderPair(dependency, dependencyDialog)
    }
}
