/*
 * Assembles a WidgetStateHolder from five dependencies taken from the DiLogger container's
 * registry. invoke calls the five private getters in argument order, and each getter runs the same
 * two-stage lookup. The first stage uses DiLogger.getRegistry(container). If anything in that
 * stage throws, the second stage uses the registry from FlowCombiner.combine. The
 * registered-instance collection is shared state: once an object of a type has been created and
 * recorded there, later lookups return it without calling its factory again.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

/**
 * Implements () -> WidgetStateHolder, so an instance can be passed wherever a zero-argument
 * factory is expected; container is its only state and is read on every lookup.
 */
class DependencyBundleFactory constructor(val container: DiLogger) : () -> WidgetStateHolder {
    /**
     * Named arguments are evaluated in the order written, so appDialog resolves first and eventBus
     * last. If a later getter throws, instances already created by earlier getters stay
     * registered. Each call builds a new holder, but its dependencies are the registered objects,
     * so two calls share, for example, the same EventBus.
     */
    override fun invoke(): WidgetStateHolder {
        return WidgetStateHolder(
            appDialog = this@DependencyBundleFactory.getAppDialog(),
            serviceB = this@DependencyBundleFactory.getServiceB(),
            appConfig = this@DependencyBundleFactory.getAppConfig(),
            dependencyB2 = this@DependencyBundleFactory.getDependencyB2(),
            eventBus = this@DependencyBundleFactory.getEventBus(),
        )
    }

    /**
     * Resolves AppDialogDependency; the four getters below repeat this shape with their own type,
     * so any change to the lookup rules must be made in each of them.
     */
    private fun getAppDialog(): AppDialogDependency {
        // Runs on every request, before the lookup, whether or not an instance is already
        // registered.
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", AppDialogDependency::class, "DI CONTAINER", null, 12)
        // runCatching traps any Throwable from this stage, including NoDefinitionException, a
        // failed factory cast and anything the factory throws; all of them lead to the second
        // stage rather than to the caller.
        val attempt = runCatching {
            val registry: ServiceRegistry = DiLogger.getRegistry(this@DependencyBundleFactory.container)
            // Linear scan with an is-check, so a registered subtype also matches and the first
            // match in iteration order wins.
            var instance: Any? = ServiceRegistry.getRegisteredKeys(registry).find { it is AppDialogDependency }
            if (instance == null) {
                // Factories are keyed by the exact KClass. A missing key yields null, which the
                // elvis below turns into NoDefinitionException.
                val factory = ServiceRegistry.getFactories(registry)[AppDialogDependency::class] as (() -> Any?)?
                instance = factory?.invoke() ?: throw NoDefinitionException(ServiceRegistry.missingDefinitionMessage(AppDialogDependency::class.simpleName))
                // Recording the object is what makes reuse work. On the first call the registry is
                // empty, so the factory runs and the object is added; on the second call find
                // returns it and the factory is skipped. The add happens before the type check
                // below.
                ServiceRegistry.getRegisteredKeys(registry).add(instance)
            }
            // find already guarantees a matching type, so only a freshly built object of another
            // type can reach this throw.
            instance as? AppDialogDependency ?: throw NoDefinitionException(ServiceRegistry.missingDefinitionMessage(AppDialogDependency::class.simpleName))
        }
        // exceptionOrNull is non-null exactly when the first stage failed; on success this branch
        // is skipped.
        if (attempt.exceptionOrNull() != null) {
            // The container's own registry failed; retry through the combined registry.
            return run {
                // Same search, create and record steps, but nothing here is caught, so a failure
                // in this stage reaches invoke and the caller sees it instead of the first stage's
                // exception.
                val registry: ServiceRegistry = FlowCombiner.combine(this@DependencyBundleFactory.container, this@DependencyBundleFactory.container)
                var instance: Any? = ServiceRegistry.getRegisteredKeys(registry).find { it is AppDialogDependency }
                if (instance == null) {
                    val factory = ServiceRegistry.getFactories(registry)[AppDialogDependency::class] as (() -> Any?)?
                    instance = factory?.invoke() ?: throw NoDefinitionException(ClassNames.simpleNameOf(AppDialogDependency::class.java))
                    ServiceRegistry.getRegisteredKeys(registry).add(instance)
                }
                instance as? AppDialogDependency ?: throw NoDefinitionException(ClassNames.simpleNameOf(AppDialogDependency::class.java))
            }
        }
        // Reached only after the first stage succeeded, so getOrThrow just unwraps the value.
        return attempt.getOrThrow()
    }

    /**
     * Same two-stage lookup for RemoteDataSource, passed as serviceB; it runs only if appDialog
     * resolved.
     */
    private fun getServiceB(): RemoteDataSource {
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", RemoteDataSource::class, "DI CONTAINER", null, 12)
        val attempt = runCatching {
            val registry: ServiceRegistry = DiLogger.getRegistry(this@DependencyBundleFactory.container)
            var instance: Any? = ServiceRegistry.getRegisteredKeys(registry).find { it is RemoteDataSource }
            if (instance == null) {
                val factory = ServiceRegistry.getFactories(registry)[RemoteDataSource::class] as (() -> Any?)?
                instance = factory?.invoke() ?: throw NoDefinitionException(ServiceRegistry.missingDefinitionMessage(RemoteDataSource::class.simpleName))
                ServiceRegistry.getRegisteredKeys(registry).add(instance)
            }
            instance as? RemoteDataSource ?: throw NoDefinitionException(ServiceRegistry.missingDefinitionMessage(RemoteDataSource::class.simpleName))
        }
        if (attempt.exceptionOrNull() != null) {
            // The container's own registry failed; retry through the combined registry.
            return run {
                val registry: ServiceRegistry = FlowCombiner.combine(this@DependencyBundleFactory.container, this@DependencyBundleFactory.container)
                var instance: Any? = ServiceRegistry.getRegisteredKeys(registry).find { it is RemoteDataSource }
                if (instance == null) {
                    val factory = ServiceRegistry.getFactories(registry)[RemoteDataSource::class] as (() -> Any?)?
                    instance = factory?.invoke() ?: throw NoDefinitionException(ClassNames.simpleNameOf(RemoteDataSource::class.java))
                    ServiceRegistry.getRegisteredKeys(registry).add(instance)
                }
                instance as? RemoteDataSource ?: throw NoDefinitionException(ClassNames.simpleNameOf(RemoteDataSource::class.java))
            }
        }
        return attempt.getOrThrow()
    }

    /**
     * Same lookup for AppConfig, third in invoke's order.
     */
    private fun getAppConfig(): AppConfig {
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", AppConfig::class, "DI CONTAINER", null, 12)
        val attempt = runCatching {
            val registry: ServiceRegistry = DiLogger.getRegistry(this@DependencyBundleFactory.container)
            var instance: Any? = ServiceRegistry.getRegisteredKeys(registry).find { it is AppConfig }
            if (instance == null) {
                val factory = ServiceRegistry.getFactories(registry)[AppConfig::class] as (() -> Any?)?
                instance = factory?.invoke() ?: throw NoDefinitionException(ServiceRegistry.missingDefinitionMessage(AppConfig::class.simpleName))
                ServiceRegistry.getRegisteredKeys(registry).add(instance)
            }
            instance as? AppConfig ?: throw NoDefinitionException(ServiceRegistry.missingDefinitionMessage(AppConfig::class.simpleName))
        }
        if (attempt.exceptionOrNull() != null) {
            // The container's own registry failed; retry through the combined registry.
            return run {
                val registry: ServiceRegistry = FlowCombiner.combine(this@DependencyBundleFactory.container, this@DependencyBundleFactory.container)
                var instance: Any? = ServiceRegistry.getRegisteredKeys(registry).find { it is AppConfig }
                if (instance == null) {
                    val factory = ServiceRegistry.getFactories(registry)[AppConfig::class] as (() -> Any?)?
                    instance = factory?.invoke() ?: throw NoDefinitionException(ClassNames.simpleNameOf(AppConfig::class.java))
                    ServiceRegistry.getRegisteredKeys(registry).add(instance)
                }
                instance as? AppConfig ?: throw NoDefinitionException(ClassNames.simpleNameOf(AppConfig::class.java))
            }
        }
        return attempt.getOrThrow()
    }

    /**
     * Same lookup for DependencyB2, fourth in invoke's order.
     */
    private fun getDependencyB2(): DependencyB2 {
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", DependencyB2::class, "DI CONTAINER", null, 12)
        val attempt = runCatching {
            val registry: ServiceRegistry = DiLogger.getRegistry(this@DependencyBundleFactory.container)
            var instance: Any? = ServiceRegistry.getRegisteredKeys(registry).find { it is DependencyB2 }
            if (instance == null) {
                val factory = ServiceRegistry.getFactories(registry)[DependencyB2::class] as (() -> Any?)?
                instance = factory?.invoke() ?: throw NoDefinitionException(ServiceRegistry.missingDefinitionMessage(DependencyB2::class.simpleName))
                ServiceRegistry.getRegisteredKeys(registry).add(instance)
            }
            instance as? DependencyB2 ?: throw NoDefinitionException(ServiceRegistry.missingDefinitionMessage(DependencyB2::class.simpleName))
        }
        if (attempt.exceptionOrNull() != null) {
            // The container's own registry failed; retry through the combined registry.
            return run {
                val registry: ServiceRegistry = FlowCombiner.combine(this@DependencyBundleFactory.container, this@DependencyBundleFactory.container)
                var instance: Any? = ServiceRegistry.getRegisteredKeys(registry).find { it is DependencyB2 }
                if (instance == null) {
                    val factory = ServiceRegistry.getFactories(registry)[DependencyB2::class] as (() -> Any?)?
                    instance = factory?.invoke() ?: throw NoDefinitionException(ClassNames.simpleNameOf(DependencyB2::class.java))
                    ServiceRegistry.getRegisteredKeys(registry).add(instance)
                }
                instance as? DependencyB2 ?: throw NoDefinitionException(ClassNames.simpleNameOf(DependencyB2::class.java))
            }
        }
        return attempt.getOrThrow()
    }

    /**
     * Same lookup for EventBus, resolved last; if it fails, the four earlier instances stay
     * registered but no holder is returned.
     */
    private fun getEventBus(): EventBus {
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", EventBus::class, "DI CONTAINER", null, 12)
        val attempt = runCatching {
            val registry: ServiceRegistry = DiLogger.getRegistry(this@DependencyBundleFactory.container)
            var instance: Any? = ServiceRegistry.getRegisteredKeys(registry).find { it is EventBus }
            if (instance == null) {
                val factory = ServiceRegistry.getFactories(registry)[EventBus::class] as (() -> Any?)?
                instance = factory?.invoke() ?: throw NoDefinitionException(ServiceRegistry.missingDefinitionMessage(EventBus::class.simpleName))
                ServiceRegistry.getRegisteredKeys(registry).add(instance)
            }
            instance as? EventBus ?: throw NoDefinitionException(ServiceRegistry.missingDefinitionMessage(EventBus::class.simpleName))
        }
        if (attempt.exceptionOrNull() != null) {
            // The container's own registry failed; retry through the combined registry.
            return run {
                val registry: ServiceRegistry = FlowCombiner.combine(this@DependencyBundleFactory.container, this@DependencyBundleFactory.container)
                var instance: Any? = ServiceRegistry.getRegisteredKeys(registry).find { it is EventBus }
                if (instance == null) {
                    val factory = ServiceRegistry.getFactories(registry)[EventBus::class] as (() -> Any?)?
                    instance = factory?.invoke() ?: throw NoDefinitionException(ClassNames.simpleNameOf(EventBus::class.java))
                    ServiceRegistry.getRegisteredKeys(registry).add(instance)
                }
                instance as? EventBus ?: throw NoDefinitionException(ClassNames.simpleNameOf(EventBus::class.java))
            }
        }
        return attempt.getOrThrow()
    }
}
