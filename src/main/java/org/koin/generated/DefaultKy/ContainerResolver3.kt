/*
 * Builds a DataSourceHolder by resolving five dependencies in a fixed order from the container
 * that scope provides. Each resolution first reuses an instance of the wanted type that is already
 * registered. Otherwise it calls the factory registered for that class and registers the result,
 * so repeated calls on the same container share one instance. If any step of a resolution throws,
 * the same lookup is retried against the container from FlowCombiner.combine(scope, scope). A
 * failure there ends invoke at once: later dependencies stay unresolved, while instances
 * registered by earlier steps stay registered.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

/**
 * scope supplies both the primary container and, through FlowCombiner.combine, the fallback one.
 * The resolver holds no state of its own, so each invoke repeats all five lookups.
 */
class ContainerResolver3(val scope: DiLogger) : () -> DataSourceHolder {
    override fun invoke(): DataSourceHolder {
        // One such entry, tagged DI CONTAINER, is logged before each of the five resolutions, so
        // the last entry from a call names the type being resolved when that call failed.
        DebugLog.v(
            "Запрошена зависимость с добавлением в контейнер - ",
            AppConfig::class,
            "DI CONTAINER"
        )

        val r1 = runCatching {
            val container = scope.getContainer()
            // Lookup order is: reuse a registered instance of the type, or else call the factory
            // keyed by AppConfig::class and add its result to the registered keys, so the next
            // resolution in this container reuses it instead of calling the factory again. With no
            // factory, NoDefinitionException is thrown carrying the qualified class name.
            val e = ServiceRegistry.getRegisteredKeys(container).firstOrNull { it is AppConfig }
                ?: (ServiceRegistry.getFactories(container)[AppConfig::class]?.invoke()
                    ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(AppConfig::class.qualifiedName)))
                    .also { ServiceRegistry.getRegisteredKeys(container).add(it) }
            // The cast matters only on the factory branch: a factory result of another type has
            // already been registered by this point, and the cast then throws.
            e as? AppConfig ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(AppConfig::class.qualifiedName))
        }.recover {
            // Runs when anything in the block above throws. Because this is recover and not
            // recoverCatching, an exception here propagates straight out of invoke, naming the
            // type by its simple class name instead of the qualified one.
            val containerError = FlowCombiner.combine(scope, scope)
            val e2 = ServiceRegistry.getRegisteredKeys(containerError).firstOrNull { it is AppConfig }
                ?: (ServiceRegistry.getFactories(containerError)[AppConfig::class]?.invoke()
                    ?: throw NoDefinitionException(ClassNames.simpleNameOf(AppConfig::class.java)))
                    .also { ServiceRegistry.getRegisteredKeys(containerError).add(it) }
            e2 as? AppConfig ?: throw NoDefinitionException(ClassNames.simpleNameOf(AppConfig::class.java))
        }
        // getOrThrow only unwraps the value here, since a failure in the fallback has already been
        // thrown by recover.
        val appConfig = r1.getOrThrow()

        DebugLog.v(
            "Запрошена зависимость с добавлением в контейнер - ",
            ElkNavigationHandler::class,
            "DI CONTAINER"
        )

        // ElkNavigationHandler uses the same two-stage pattern as AppConfig, and it is reached
        // only if AppConfig resolved.
        val r2 = runCatching {
            val container = scope.getContainer()
            val e = ServiceRegistry.getRegisteredKeys(container).firstOrNull { it is ElkNavigationHandler }
                ?: (ServiceRegistry.getFactories(container)[ElkNavigationHandler::class]?.invoke()
                    ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(ElkNavigationHandler::class.qualifiedName)))
                    .also { ServiceRegistry.getRegisteredKeys(container).add(it) }
            e as? ElkNavigationHandler ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(ElkNavigationHandler::class.qualifiedName))
        }.recover {
            val containerError = FlowCombiner.combine(scope, scope)
            val e2 = ServiceRegistry.getRegisteredKeys(containerError).firstOrNull { it is ElkNavigationHandler }
                ?: (ServiceRegistry.getFactories(containerError)[ElkNavigationHandler::class]?.invoke()
                    ?: throw NoDefinitionException(ClassNames.simpleNameOf(ElkNavigationHandler::class.java)))
                    .also { ServiceRegistry.getRegisteredKeys(containerError).add(it) }
            e2 as? ElkNavigationHandler ?: throw NoDefinitionException(ClassNames.simpleNameOf(ElkNavigationHandler::class.java))
        }
        val navigationHandler = r2.getOrThrow()

        DebugLog.v(
            "Запрошена зависимость с добавлением в контейнер - ",
            ModelDependencies::class,
            "DI CONTAINER"
        )

        // ModelDependencies uses the same two-stage pattern and runs only after the first two
        // resolved.
        val r3 = runCatching {
            val container = scope.getContainer()
            val e = ServiceRegistry.getRegisteredKeys(container).firstOrNull { it is ModelDependencies }
                ?: (ServiceRegistry.getFactories(container)[ModelDependencies::class]?.invoke()
                    ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(ModelDependencies::class.qualifiedName)))
                    .also { ServiceRegistry.getRegisteredKeys(container).add(it) }
            e as? ModelDependencies ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(ModelDependencies::class.qualifiedName))
        }.recover {
            val containerError = FlowCombiner.combine(scope, scope)
            val e2 = ServiceRegistry.getRegisteredKeys(containerError).firstOrNull { it is ModelDependencies }
                ?: (ServiceRegistry.getFactories(containerError)[ModelDependencies::class]?.invoke()
                    ?: throw NoDefinitionException(ClassNames.simpleNameOf(ModelDependencies::class.java)))
                    .also { ServiceRegistry.getRegisteredKeys(containerError).add(it) }
            e2 as? ModelDependencies ?: throw NoDefinitionException(ClassNames.simpleNameOf(ModelDependencies::class.java))
        }
        val modelDependencies = r3.getOrThrow()

        DebugLog.v(
            "Запрошена зависимость с добавлением в контейнер - ",
            RequestState::class,
            "DI CONTAINER"
        )

        // RequestState uses the same pattern, reached only after three successful resolutions.
        val r4 = runCatching {
            val container = scope.getContainer()
            val e = ServiceRegistry.getRegisteredKeys(container).firstOrNull { it is RequestState }
                ?: (ServiceRegistry.getFactories(container)[RequestState::class]?.invoke()
                    ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(RequestState::class.qualifiedName)))
                    .also { ServiceRegistry.getRegisteredKeys(container).add(it) }
            e as? RequestState ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(RequestState::class.qualifiedName))
        }.recover {
            val containerError = FlowCombiner.combine(scope, scope)
            val e2 = ServiceRegistry.getRegisteredKeys(containerError).firstOrNull { it is RequestState }
                ?: (ServiceRegistry.getFactories(containerError)[RequestState::class]?.invoke()
                    ?: throw NoDefinitionException(ClassNames.simpleNameOf(RequestState::class.java)))
                    .also { ServiceRegistry.getRegisteredKeys(containerError).add(it) }
            e2 as? RequestState ?: throw NoDefinitionException(ClassNames.simpleNameOf(RequestState::class.java))
        }
        val requestState = r4.getOrThrow()

        DebugLog.v(
            "Запрошена зависимость с добавлением в контейнер - ",
            AppDialogDependency::class,
            "DI CONTAINER"
        )

        // AppDialogDependency is the last resolution, and its result becomes the value named
        // appDialogState.
        val r5 = runCatching {
            val container = scope.getContainer()
            val e = ServiceRegistry.getRegisteredKeys(container).firstOrNull { it is AppDialogDependency }
                ?: (ServiceRegistry.getFactories(container)[AppDialogDependency::class]?.invoke()
                    ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(AppDialogDependency::class.qualifiedName)))
                    .also { ServiceRegistry.getRegisteredKeys(container).add(it) }
            e as? AppDialogDependency ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(AppDialogDependency::class.qualifiedName))
        }.recover {
            val containerError = FlowCombiner.combine(scope, scope)
            val e2 = ServiceRegistry.getRegisteredKeys(containerError).firstOrNull { it is AppDialogDependency }
                ?: (ServiceRegistry.getFactories(containerError)[AppDialogDependency::class]?.invoke()
                    ?: throw NoDefinitionException(ClassNames.simpleNameOf(AppDialogDependency::class.java)))
                    .also { ServiceRegistry.getRegisteredKeys(containerError).add(it) }
            e2 as? AppDialogDependency ?: throw NoDefinitionException(ClassNames.simpleNameOf(AppDialogDependency::class.java))
        }
        val appDialogState = r5.getOrThrow()

        // Constructor arguments follow the resolution order above.
        return DataSourceHolder(appConfig, navigationHandler, modelDependencies, requestState, appDialogState)
    }
}
