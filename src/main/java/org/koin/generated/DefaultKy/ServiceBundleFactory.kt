/*
 * Builds a CheckConfigUseCase by resolving six dependencies in a fixed order and passing them to
 * its constructor. Each dependency follows the same steps. It logs the request and searches the
 * container for scope for an existing instance of the type. Otherwise it runs the factory
 * registered for that class and appends the product to the instance list. If any of that throws,
 * it repeats the search in the container from FlowCombiner.combine. Products stay in the instance
 * lists, so later calls reuse them.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

import android.content.Context
import kotlin.jvm.internal.Lambda

/**
 * Extending Lambda with arity 0 and implementing the no-argument function type lets this object be
 * passed wherever a provider of CheckConfigUseCase is expected. Its only state is scope, which is
 * read on every invoke.
 */
class ServiceBundleFactory(@JvmField val scope: DiLogger) : Lambda<CheckConfigUseCase>(0), () -> CheckConfigUseCase {

    /**
     * Each call builds a new CheckConfigUseCase, but it shares dependencies with earlier calls
     * wherever a container already holds them. If a later lookup fails, instances created by
     * earlier lookups in the same call remain cached.
     */
    override fun invoke(): CheckConfigUseCase {

        // The request is logged before the lookup, so it appears in the log even when resolution
        // then fails.
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", AppDialogDependency::class, "DI CONTAINER", null, 12)

        // Look up in the scope's own container first; on any failure retry in the combined container.
        val dialogResult = runCatching {
            val container = DiLogger.getContainer(scope)
            // firstOrNull takes the earliest entry in list order whose type is the requested type
            // or a subtype of it.
            val instance = container.instances.firstOrNull { it is AppDialogDependency }
                ?: (container.factories[AppDialogDependency::class]?.invoke()
                    ?: throw NoDefinitionException(DiAccess.notFoundMessage(AppDialogDependency::class.simpleName)))
                    .also { container.instances.add(it) }
            // An instance found by the is filter always passes this cast, so only a factory
            // product of another type can reach the throw.
            instance as? AppDialogDependency
                ?: throw NoDefinitionException(DiAccess.notFoundMessage(AppDialogDependency::class.simpleName))
        }
        // runCatching catches every throwable, not only a missing definition. A factory that
        // throws also sends the lookup to the combined container, and the first exception is
        // discarded.
        val dialogDependency = if (dialogResult.exceptionOrNull() != null) {
            // Nothing here is wrapped in runCatching, so a failure in the combined container
            // propagates out of invoke and no use case is built.
            val container = FlowCombiner.combine(scope, scope)
            val instance = container.instances.firstOrNull { it is AppDialogDependency }
                ?: (container.factories[AppDialogDependency::class]?.invoke()
                    ?: throw NoDefinitionException(DiAccess.notFoundMessage(AppDialogDependency::class.java)))
                    .also { container.instances.add(it) }
            instance as? AppDialogDependency
                ?: throw NoDefinitionException(DiAccess.notFoundMessage(AppDialogDependency::class.java))
        } else {
            // This branch is reached only when the first pass succeeded, so getOrThrow returns the
            // value without throwing.
            dialogResult.getOrThrow()
        }

        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", DependencyB2::class, "DI CONTAINER", null, 12)

        // DependencyB2 goes through the same two-step resolution, and its result becomes the
        // checkDependency argument.
        val checkResult = runCatching {
            val container = DiLogger.getContainer(scope)
            val instance = container.instances.firstOrNull { it is DependencyB2 }
                ?: (container.factories[DependencyB2::class]?.invoke()
                    ?: throw NoDefinitionException(DiAccess.notFoundMessage(DependencyB2::class.simpleName)))
                    .also { container.instances.add(it) }
            instance as? DependencyB2
                ?: throw NoDefinitionException(DiAccess.notFoundMessage(DependencyB2::class.simpleName))
        }
        val checkDependency = if (checkResult.exceptionOrNull() != null) {
            val container = FlowCombiner.combine(scope, scope)
            val instance = container.instances.firstOrNull { it is DependencyB2 }
                ?: (container.factories[DependencyB2::class]?.invoke()
                    ?: throw NoDefinitionException(DiAccess.notFoundMessage(DependencyB2::class.java)))
                    .also { container.instances.add(it) }
            instance as? DependencyB2
                ?: throw NoDefinitionException(DiAccess.notFoundMessage(DependencyB2::class.java))
        } else {
            checkResult.getOrThrow()
        }

        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", ConfigService::class, "DI CONTAINER", null, 12)

        val configResult = runCatching {
            val container = DiLogger.getContainer(scope)
            // Example: the scope's container has no ConfigService instance but has a factory under
            // ConfigService::class. The first invoke runs that factory and appends the product. A
            // second invoke finds that object here and skips the factory.
            val instance = container.instances.firstOrNull { it is ConfigService }
                ?: (container.factories[ConfigService::class]?.invoke()
                    ?: throw NoDefinitionException(DiAccess.notFoundMessage(ConfigService::class.simpleName)))
                    .also { container.instances.add(it) }
            instance as? ConfigService
                ?: throw NoDefinitionException(DiAccess.notFoundMessage(ConfigService::class.simpleName))
        }
        val configService = if (configResult.exceptionOrNull() != null) {
            val container = FlowCombiner.combine(scope, scope)
            val instance = container.instances.firstOrNull { it is ConfigService }
                ?: (container.factories[ConfigService::class]?.invoke()
                    ?: throw NoDefinitionException(DiAccess.notFoundMessage(ConfigService::class.java)))
                    .also { container.instances.add(it) }
            instance as? ConfigService
                ?: throw NoDefinitionException(DiAccess.notFoundMessage(ConfigService::class.java))
        } else {
            configResult.getOrThrow()
        }

        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", CacheService::class, "DI CONTAINER", null, 12)

        // Instances match by subtype, but the factory map is keyed by exactly CacheService::class,
        // so a factory registered under a subclass is not found.
        val cacheResult = runCatching {
            val container = DiLogger.getContainer(scope)
            val instance = container.instances.firstOrNull { it is CacheService }
                ?: (container.factories[CacheService::class]?.invoke()
                    ?: throw NoDefinitionException(DiAccess.notFoundMessage(CacheService::class.simpleName)))
                    .also { container.instances.add(it) }
            instance as? CacheService
                ?: throw NoDefinitionException(DiAccess.notFoundMessage(CacheService::class.simpleName))
        }
        val cacheService = if (cacheResult.exceptionOrNull() != null) {
            val container = FlowCombiner.combine(scope, scope)
            val instance = container.instances.firstOrNull { it is CacheService }
                ?: (container.factories[CacheService::class]?.invoke()
                    ?: throw NoDefinitionException(DiAccess.notFoundMessage(CacheService::class.java)))
                    .also { container.instances.add(it) }
            instance as? CacheService
                ?: throw NoDefinitionException(DiAccess.notFoundMessage(CacheService::class.java))
        } else {
            cacheResult.getOrThrow()
        }

        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", SpinnerPair::class, "DI CONTAINER", null, 12)

        val spinnerResult = runCatching {
            val container = DiLogger.getContainer(scope)
            val instance = container.instances.firstOrNull { it is SpinnerPair }
                ?: (container.factories[SpinnerPair::class]?.invoke()
                    ?: throw NoDefinitionException(DiAccess.notFoundMessage(SpinnerPair::class.simpleName)))
                    .also { container.instances.add(it) }
            instance as? SpinnerPair
                ?: throw NoDefinitionException(DiAccess.notFoundMessage(SpinnerPair::class.simpleName))
        }
        // Suppose the scope's container has neither a SpinnerPair instance nor a factory. The
        // NoDefinitionException thrown inside runCatching only leads to this fallback. It escapes
        // invoke only if the combined container lacks SpinnerPair too.
        val spinnerPair = if (spinnerResult.exceptionOrNull() != null) {
            val container = FlowCombiner.combine(scope, scope)
            val instance = container.instances.firstOrNull { it is SpinnerPair }
                ?: (container.factories[SpinnerPair::class]?.invoke()
                    ?: throw NoDefinitionException(DiAccess.notFoundMessage(SpinnerPair::class.java)))
                    .also { container.instances.add(it) }
            instance as? SpinnerPair
                ?: throw NoDefinitionException(DiAccess.notFoundMessage(SpinnerPair::class.java))
        } else {
            spinnerResult.getOrThrow()
        }

        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", Context::class, "DI CONTAINER", null, 12)

        // Context must already be an instance in one of the containers or be produced by a factory
        // registered under Context::class.
        val contextResult = runCatching {
            val container = DiLogger.getContainer(scope)
            val instance = container.instances.firstOrNull { it is Context }
                ?: (container.factories[Context::class]?.invoke()
                    ?: throw NoDefinitionException(DiAccess.notFoundMessage(Context::class.simpleName)))
                    .also { container.instances.add(it) }
            instance as? Context
                ?: throw NoDefinitionException(DiAccess.notFoundMessage(Context::class.simpleName))
        }
        val context = if (contextResult.exceptionOrNull() != null) {
            val container = FlowCombiner.combine(scope, scope)
            val instance = container.instances.firstOrNull { it is Context }
                ?: (container.factories[Context::class]?.invoke()
                    ?: throw NoDefinitionException(DiAccess.notFoundMessage(Context::class.java)))
                    .also { container.instances.add(it) }
            instance as? Context
                ?: throw NoDefinitionException(DiAccess.notFoundMessage(Context::class.java))
        } else {
            contextResult.getOrThrow()
        }

         // Every argument is non-null, because each lookup either returns a value of the right
         // type or throws.
         return CheckConfigUseCase(
            dialogDependency = dialogDependency,
            checkDependency = checkDependency,
            loadConfig = configService,
            cacheService = cacheService,
            spinnerPair = spinnerPair,
            context = context,
        )
    }
}
