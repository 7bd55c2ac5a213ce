/*
 * Builds an AuthResultHandler by resolving four dependencies one after another from a DiContainer
 * and passing them to its constructor. For each one it logs the requested class through DebugLog,
 * runs a lookup against scope.container, and repeats the same lookup against the container
 * returned by FlowCombiner.combine(scope, scope) if the first lookup throws. Objects made by a
 * factory are appended to that container's registeredKeys, so invoke changes container state and
 * later calls reuse the stored objects.
 */
package org.koin.generated.DefaultKy

import org.koin.generated.DefaultKy.DataRepository
import org.koin.generated.DefaultKy.ContextProvider3
import org.koin.generated.DefaultKy.AppDialogDependency
import org.koin.generated.DefaultKy.AuthResultHandler
import logging.DebugLog

/**
 * Implements a no-argument function type, so callers can hold it as () -> AuthResultHandler, and
 * each invoke does a fresh resolution pass over the current contents of the containers.
 */
class ContainerDependenciesProvider(private val scope: DiContainer) : () -> AuthResultHandler {
    
    override fun invoke(): AuthResultHandler {
        // Зависимость ищется среди созданных экземпляров, иначе создаётся фабрикой и сохраняется;
        // при ошибке поиск повторяется в реестре, полученном через FlowCombiner
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", ServiceB::class, "DI CONTAINER")
        // The match uses an is-check, so the first stored object that is a ServiceB or a subtype
        // wins and the factory is skipped; if registeredKeys already holds one ServiceB, a second
        // invoke returns that same object. A factory result is added to registeredKeys before the
        // as? cast, and a result that is not a ServiceB makes the cast yield null, which throws
        // DependencyNotFoundException.
        val serviceB = runCatching {
            // runCatching catches any throwable from this block, including one thrown by the
            // factory itself, so a failing factory leads to the fallback just as a missing one
            // does.
            val container = scope.container
            (container.registeredKeys.firstOrNull { key -> key is ServiceB }
                ?: (container.factories[ServiceB::class]?.invoke()
                    ?: throw DependencyNotFoundException(ServiceRegistry.missingServiceMessage(ServiceB::class.simpleName)))
                    .also { created -> container.registeredKeys.add(created) }) as? ServiceB
                ?: throw DependencyNotFoundException(ServiceRegistry.missingServiceMessage(ServiceB::class.simpleName))
        }.getOrElse {
            // The fallback builds its message with ClassNames.simpleNameOf on the Java class. An
            // exception thrown here is not caught and leaves invoke, so the dependencies below are
            // never resolved, while any objects created here or earlier stay in their
            // registeredKeys.
            val container = FlowCombiner.combine(scope, scope)
            (container.registeredKeys.firstOrNull { key -> key is ServiceB }
                ?: (container.factories[ServiceB::class]?.invoke()
                    ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(ServiceB::class.java)))
                    .also { created -> container.registeredKeys.add(created) }) as? ServiceB
                ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(ServiceB::class.java))
        }
        
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", DataRepository::class, "DI CONTAINER")
        // DataRepository is resolved only after ServiceB, so if ServiceB fails in both containers,
        // the DataRepository factory is never called.
        val dataRepository = runCatching {
            val container = scope.container
            (container.registeredKeys.firstOrNull { key -> key is DataRepository }
                ?: (container.factories[DataRepository::class]?.invoke()
                    ?: throw DependencyNotFoundException(ServiceRegistry.missingServiceMessage(DataRepository::class.simpleName)))
                    .also { created -> container.registeredKeys.add(created) }) as? DataRepository
                ?: throw DependencyNotFoundException(ServiceRegistry.missingServiceMessage(DataRepository::class.simpleName))
        }.getOrElse {
            val container = FlowCombiner.combine(scope, scope)
            (container.registeredKeys.firstOrNull { key -> key is DataRepository }
                ?: (container.factories[DataRepository::class]?.invoke()
                    ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(DataRepository::class.java)))
                    .also { created -> container.registeredKeys.add(created) }) as? DataRepository
                ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(DataRepository::class.java))
        }
        
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", ContextProvider3::class, "DI CONTAINER")
        val contextProvider = runCatching {
            val container = scope.container
            (container.registeredKeys.firstOrNull { key -> key is ContextProvider3 }
                ?: (container.factories[ContextProvider3::class]?.invoke()
                    ?: throw DependencyNotFoundException(ServiceRegistry.missingServiceMessage(ContextProvider3::class.simpleName)))
                    .also { created -> container.registeredKeys.add(created) }) as? ContextProvider3
                ?: throw DependencyNotFoundException(ServiceRegistry.missingServiceMessage(ContextProvider3::class.simpleName))
        }.getOrElse {
            val container = FlowCombiner.combine(scope, scope)
            (container.registeredKeys.firstOrNull { key -> key is ContextProvider3 }
                ?: (container.factories[ContextProvider3::class]?.invoke()
                    ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(ContextProvider3::class.java)))
                    .also { created -> container.registeredKeys.add(created) }) as? ContextProvider3
                ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(ContextProvider3::class.java))
        }
        
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", AppDialogDependency::class, "DI CONTAINER")
        val appDialogDependency = runCatching {
            val container = scope.container
            (container.registeredKeys.firstOrNull { key -> key is AppDialogDependency }
                ?: (container.factories[AppDialogDependency::class]?.invoke()
                    ?: throw DependencyNotFoundException(ServiceRegistry.missingServiceMessage(AppDialogDependency::class.simpleName)))
                    .also { created -> container.registeredKeys.add(created) }) as? AppDialogDependency
                ?: throw DependencyNotFoundException(ServiceRegistry.missingServiceMessage(AppDialogDependency::class.simpleName))
        }.getOrElse {
            val container = FlowCombiner.combine(scope, scope)
            (container.registeredKeys.firstOrNull { key -> key is AppDialogDependency }
                ?: (container.factories[AppDialogDependency::class]?.invoke()
                    ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(AppDialogDependency::class.java)))
                    .also { created -> container.registeredKeys.add(created) }) as? AppDialogDependency
                ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(AppDialogDependency::class.java))
        }
        
        // The arguments keep the order in which they were resolved, and reaching this line means
        // all four lookups produced a non-null instance of the expected type.
        return AuthResultHandler(serviceB, dataRepository, contextProvider, appDialogDependency)
    }
}
