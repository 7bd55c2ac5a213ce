package org.koin.generated.DefaultKy

import logging.DebugLog

/**
 * Resolved in this fixed order, so a failing factory stops the later lookups.
 */
fun ResolveDependenciesAction2(diLogger: DiLogger): () -> ResolvedDependencies = {
    DebugLog.debug(msg = "Запрошена зависимость с добавлением в контейнер - ", params = DependencyB2::class, tag = "DI CONTAINER")
    val dependencyB2: DependencyB2 = diLogger.resolve()
    DebugLog.debug(msg = "Запрошена зависимость с добавлением в контейнер - ", params = DependencyC::class, tag = "DI CONTAINER")
    val dependencyC: DependencyC = diLogger.resolve()
    DebugLog.debug(msg = "Запрошена зависимость с добавлением в контейнер - ", params = JobHolder::class, tag = "DI CONTAINER")
    val jobHolder: JobHolder = diLogger.resolve()
    ResolvedDependencies(
        dependencyB2 = dependencyB2,
        dependencyC = dependencyC,
        jobServiceHolder = jobHolder
    )
}

// Looks the dependency up in the own container and falls back to the parent scope when that fails
private inline fun <reified T : Any> DiLogger.resolve(): T =
    runCatching {
        // Any failure here, including a throwing factory, falls through to the parent container.
        container().getOrPut<T> { DiContainer.notFoundMessage(T::class.simpleName) }
    }.getOrElse {
        DiScopes.parentContainer(this, this).getOrPut<T> { DiAccess.missingDependencyMessage(T::class.java) }
    }

// Returns a cached instance of T, or creates one with the registered factory and caches it
private inline fun <reified T : Any> DiContainer.getOrPut(notFoundMessage: () -> String): T {
    // Any cached instance assignable to T is reused, so a subtype cached earlier satisfies T.
    var instance = instances.firstOrNull { it is T }
    if (instance == null) {
        val factory = factories[T::class] as (() -> Any?)?
        instance = factory?.invoke() ?: throw DependencyNotFoundException(notFoundMessage())
        instances.add(instance)
    }
    return instance as? T ?: throw DependencyNotFoundException(notFoundMessage())
}
