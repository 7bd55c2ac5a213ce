/*
 * Resolves an Android Resources object from the container's dependency registry and returns it
 * wrapped in a TrustManagerHolder. A cached Resources instance is reused; otherwise the factory
 * registered for Resources::class creates one, which is added to the cached instances. Any
 * throwable from that attempt leads to a second search on the registry from FlowCombiner.combine,
 * where a missing or mistyped result throws DependencyNotFoundException.
 */
package org.koin.generated.DefaultKy

import android.content.res.Resources
import logging.DebugLog

class ResourcesFactory(val container: DiLogger) : () -> TrustManagerHolder {

    override fun invoke(): TrustManagerHolder {
        val clazz = Resources::class

        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", clazz, "DI CONTAINER")

        val resources = kotlin.runCatching {
            val registry = DiLogger.registryOf(container)
            var instance = DependencyRegistry.instancesOf(registry).firstOrNull { it is Resources }
            if (instance == null) {
                instance = DependencyRegistry.factoriesOf(registry)[Resources::class]?.invoke()
                    ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(Resources::class.simpleName))
                DependencyRegistry.instancesOf(registry).add(instance)
            }
            // as? turns a factory result of another type into DependencyNotFoundException, which
            // in this first block triggers the fallback.
            instance as? Resources
                ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(Resources::class.simpleName))
        }.getOrElse {
            // Retry the lookup in the registry derived from the container
            val registry = FlowCombiner.combine(container, container)
            var instance = DependencyRegistry.instancesOf(registry).firstOrNull { it is Resources }
            if (instance == null) {
                instance = DependencyRegistry.factoriesOf(registry)[Resources::class]?.invoke()
                    ?: throw DependencyNotFoundException(DependencyErrors.describe(Resources::class.java))
                DependencyRegistry.instancesOf(registry).add(instance)
            }
            instance as? Resources
                ?: throw DependencyNotFoundException(DependencyErrors.describe(Resources::class.java))
        }

        return TrustManagerHolder(resources)
    }
}
