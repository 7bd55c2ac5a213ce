/*
 * Builds AuthDependencies from four collaborators taken from one DiContainer. resolveOrCreate
 * first looks in the registry's instance list for an object of the requested type. If there is
 * none, it runs the factory registered for that class and stores the new object, so later requests
 * get the same instance. If that first attempt throws, the lookup is repeated once on the registry
 * returned by FlowCombiner.combine.
 */
package org.koin.generated.DefaultKy

import kotlin.reflect.KClass
import logging.DebugLog

class DependencyLambda(val container: DiContainer) : Function0<AuthDependencies> {

    override fun invoke(): AuthDependencies {
        return container.let { c ->
            AuthDependencies(
                resolveOrCreate(c, Logger::class),
                resolveOrCreate(c, AuthSessionStore::class),
                resolveOrCreate(c, AppDialogDependency::class),
                resolveOrCreate(c, AuthReporter::class)
            )
        }
    }
}

// Ищет зависимость среди созданных экземпляров или создаёт её фабрикой из реестра.
// При ошибке определения загружаются заново и поиск повторяется.
internal fun <T : Any> resolveOrCreate(c: DiContainer, clazz: KClass<T>): T {
    DebugLog.v(
        "\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
        clazz, "DI CONTAINER", null, 12
    )
    val result = runCatching {
        val registry = c.registry
        // isInstance also matches subclasses and implementations, so the first compatible object
        // in list order wins.
        var instance: Any? = registry.instances.firstOrNull { clazz.java.isInstance(it) }
        if (instance == null) {
            // A missing factory, or one that returns null, throws here; runCatching catches it and
            // the fallback below runs.
            val factory = registry.factories[clazz] as Function0<*>?
            instance = factory?.invoke()
                ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(clazz.qualifiedName))
            registry.instances.add(instance)
        }
        @Suppress("UNCHECKED_CAST")
        (if (clazz.java.isInstance(instance)) instance as T else null)
            ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(clazz.qualifiedName))
    }
    // runCatching catches any Throwable, so an exception thrown inside a factory also leads to the
    // retry.
    if (result.exceptionOrNull() == null) {
        return result.getOrThrow()
    }
    // Last attempt, outside runCatching: a failure here reaches the caller with a DependencyErrors
    // message.
    val registry = FlowCombiner.combine(c, c)
    var instance: Any? = registry.instances.firstOrNull { clazz.java.isInstance(it) }
    if (instance == null) {
        val factory = registry.factories[clazz] as Function0<*>?
        instance = factory?.invoke()
            ?: throw DependencyNotFoundException(DependencyErrors.notFoundMessage(clazz.java))
        registry.instances.add(instance)
    }
    @Suppress("UNCHECKED_CAST")
    return (if (clazz.java.isInstance(instance)) instance as T else null)
        ?: throw DependencyNotFoundException(DependencyErrors.notFoundMessage(clazz.java))
}
