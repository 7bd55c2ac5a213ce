/*
 * Resolves an AppDialogDependency from a DI container and wraps it in an AuthEventHolder. The
 * lookup first scans the container's registered instances for one of that type. If none is found,
 * it builds one with a factory keyed by the class and registers the result so that later scans
 * find it. If any step of the first attempt throws, the same search repeats on the container
 * returned by FlowCombiner.combine(scope, scope). When both attempts fail,
 * DependencyNotFoundException leaves invoke.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

class ResolveDependencyLambda3(private val scope: DiLogger) : () -> AuthEventHolder {
    override fun invoke(): AuthEventHolder {
        val dependencyClass = AppDialogDependency::class
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", dependencyClass, "DI CONTAINER", null, 12)
        // runCatching catches every exception from this attempt, including the
        // DependencyNotFoundException thrown below, so any miss here leads to the second attempt.
        val dependency = runCatching {
            val container = DiLogger.getContainer(scope)
            val iterator = ServiceRegistry.getRegisteredKeys(container).iterator()
            var instance: Any? = null
            // The first registered object that is an AppDialogDependency wins; an empty set leaves
            // instance null.
            while (true) {
                if (!iterator.hasNext()) {
                    break
                } else {
                    val next = iterator.next()
                    if (next is AppDialogDependency) {
                        instance = next
                        break
                    }
                }
            }
            if (instance == null) {
                val map = ServiceRegistry.getFactories(container)
                val factory = map.get(AppDialogDependency::class) as (() -> Any?)?
                instance = factory?.invoke()
                // A missing factory and a factory that returns null both end up here.
                if (instance == null) {
                    throw DependencyNotFoundException(ServiceRegistry.missingServiceMessage(AppDialogDependency::class.simpleName))
                }
                // Adding the built instance to the registered set lets the next resolution find it
                // in the scan instead of calling the factory again.
                ServiceRegistry.getRegisteredKeys(container).add(instance!!)
            }
            val result =
                instance as? AppDialogDependency
                    ?: throw DependencyNotFoundException(ServiceRegistry.missingServiceMessage(AppDialogDependency::class.simpleName))
            result
        }.getOrElse {
            // The first lookup failed, so retry against the combined container
            val container = FlowCombiner.combine(scope, scope)
            val iterator = ServiceRegistry.getRegisteredKeys(container).iterator()
            var instance: Any? = null
            while (true) {
                if (!iterator.hasNext()) {
                    break
                } else {
                    val next = iterator.next()
                    if (next is AppDialogDependency) {
                        instance = next
                        break
                    }
                }
            }
            if (instance == null) {
                val factory = ServiceRegistry.getFactories(container)
                    .get(AppDialogDependency::class) as (() -> Any?)?
                instance = factory?.invoke()
                if (instance == null) {
                    // Unlike in the first attempt, this exception is not caught, so it propagates
                    // to the caller of invoke.
                    throw DependencyNotFoundException(ClassNames.simpleNameOf(AppDialogDependency::class.java))
                }
                ServiceRegistry.getRegisteredKeys(container).add(instance!!)
            }
            instance as? AppDialogDependency
                ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(AppDialogDependency::class.java))
        }
        return AuthEventHolder(dependency)
    }
}
