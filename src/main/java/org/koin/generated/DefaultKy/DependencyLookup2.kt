/*
 * Resolves an AuthReporter on demand: each call creates a scope, logs the request and looks the
 * type up in that scope's container. An existing AuthReporter instance is reused; otherwise the
 * factory registered under the AuthReporter class is called and its result is stored in the
 * container. Any failure in that lookup runs the same lookup against the container returned by
 * FlowCombiner.combine, and a second failure is rethrown by getOrThrow.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

object DependencyLookup2 : () -> AuthReporter {
    override fun invoke(): AuthReporter {
        val scope = ContainerFactory.create()
        val dependencyClass = AuthReporter::class
        DebugLog.v(
            "\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
            dependencyClass,
            "DI CONTAINER"
        )
        // runCatching catches every Throwable, so a factory that throws or a failed cast also
        // leads to the fallback.
        return runCatching {
            val container = DiScope.containerOf(scope)
            var instance = container.instances.firstOrNull { it is AuthReporter }
            if (instance == null) {
                val factory = container.factories[AuthReporter::class] as (() -> Any?)?
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(DiContainer.notFoundMessage(AuthReporter::class.simpleName))
                // Storing the new object means later lookups in this container find it without
                // calling the factory again.
                container.instances.add(instance)
            }
            instance as? AuthReporter
                ?: throw DependencyNotFoundException(DiContainer.notFoundMessage(AuthReporter::class.simpleName))
        }.recover {
            // Lookup failed in the scope's container: retry in a container created for the same scope
            val container = FlowCombiner.combine(scope, scope)
            var instance = container.instances.firstOrNull { it is AuthReporter }
            if (instance == null) {
                val factory = container.factories[AuthReporter::class] as (() -> Any?)?
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(DiAccess.notFoundMessage(AuthReporter::class.java))
                container.instances.add(instance)
            }
            instance as? AuthReporter
                ?: throw DependencyNotFoundException(DiAccess.notFoundMessage(AuthReporter::class.java))
        }.getOrThrow()
    }
}
