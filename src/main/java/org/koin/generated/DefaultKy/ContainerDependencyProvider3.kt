/*
 * Resolves a ClientConfig from a DI container and wraps it in a ValueHolder each time the provider
 * is invoked. It logs the request, then looks in the container's scope for an existing
 * ClientConfig instance. If there is none, it calls the factory registered for ClientConfig and
 * caches the result in that scope. Any failure in this first attempt, including a missing factory,
 * repeats the same lookup against the scope from ScopeLookup.fallback. There, a missing factory or
 * an instance of the wrong type throws DependencyNotFoundException out of invoke.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

class ContainerDependencyProvider3(val container: DiContainer) : () -> ValueHolder {
    override fun invoke(): ValueHolder {
        DebugLog.v(
            "\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
            ClientConfig::class,
            "DI CONTAINER",
            null,
            12
        )
        val config = runCatching {
            val scope = DiContainer.scopeOf(container)
            // The first instance of the right type wins, so once one is cached the factory is not
            // run again.
            var instance: Any? = DiScope.instances(scope).firstOrNull { it is ClientConfig }
            if (instance == null) {
                instance = DiScope.factories(scope)[ClientConfig::class]?.invoke()
                    ?: throw DependencyNotFoundException(
                        DiScope.missingDefinitionMessage(ClientConfig::class.simpleName)
                    )
                // Adding the new instance lets later invocations reuse it instead of creating
                // another.
                DiScope.instances(scope).add(instance)
            }
            instance as? ClientConfig
                ?: throw DependencyNotFoundException(
                    DiScope.missingDefinitionMessage(ClientConfig::class.simpleName)
                )
        }.getOrElse {
            // Looks the dependency up again in the scope resolved for the container
            val scope = ScopeLookup.fallback(container, container)
            var instance: Any? = DiScope.instances(scope).firstOrNull { it is ClientConfig }
            if (instance == null) {
                instance = DiScope.factories(scope)[ClientConfig::class]?.invoke()
                    ?: throw DependencyNotFoundException(DependencyMessages.notFound(ClientConfig::class.java))
                DiScope.instances(scope).add(instance)
            }
            instance as? ClientConfig
                ?: throw DependencyNotFoundException(DependencyMessages.notFound(ClientConfig::class.java))
        }
        return ValueHolder(config)
    }
}
