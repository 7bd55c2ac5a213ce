/*
 * Builds a JsonProvider whose single dependency, a CsvProvider, comes from the DiLogger
 * container's registry. getCsvProvider first looks for a registered CsvProvider. If none is found,
 * it calls the factory keyed by CsvProvider::class and records the result so later requests reuse
 * it. If that first attempt throws anything, the same steps run against the registry from
 * FlowCombiner.combine, and failures there reach the caller.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

/**
 * Usable as a () -> JsonProvider; each invoke returns a new JsonProvider, while the CsvProvider
 * inside is shared once registered.
 */
class SingleDependencyFactory constructor(val container: DiLogger) : () -> JsonProvider {
    override fun invoke(): JsonProvider {
        return JsonProvider(
            csvProvider = this@SingleDependencyFactory.getCsvProvider(),
        )
    }

    private fun getCsvProvider(): CsvProvider {
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", CsvProvider::class, "DI CONTAINER", null, 12)
        val attempt = runCatching {
            val registry: ServiceRegistry = DiLogger.getRegistry(this@SingleDependencyFactory.container)
            var instance: Any? = ServiceRegistry.getRegisteredKeys(registry).find { it is CsvProvider }
            if (instance == null) {
                val factory = ServiceRegistry.getFactories(registry)[CsvProvider::class] as (() -> Any?)?
                instance = factory?.invoke() ?: throw NoDefinitionException(ServiceRegistry.missingDefinitionMessage(CsvProvider::class.simpleName))
                ServiceRegistry.getRegisteredKeys(registry).add(instance)
            }
            instance as? CsvProvider ?: throw NoDefinitionException(ServiceRegistry.missingDefinitionMessage(CsvProvider::class.simpleName))
        }
        // Taken only when the first stage threw; otherwise getOrThrow below just returns the found
        // or created CsvProvider.
        if (attempt.exceptionOrNull() != null) {
            // The container's own registry failed; retry through the combined registry.
            return run {
                val registry: ServiceRegistry = FlowCombiner.combine(this@SingleDependencyFactory.container, this@SingleDependencyFactory.container)
                var instance: Any? = ServiceRegistry.getRegisteredKeys(registry).find { it is CsvProvider }
                if (instance == null) {
                    val factory = ServiceRegistry.getFactories(registry)[CsvProvider::class] as (() -> Any?)?
                    instance = factory?.invoke() ?: throw NoDefinitionException(ClassNames.simpleNameOf(CsvProvider::class.java))
                    ServiceRegistry.getRegisteredKeys(registry).add(instance)
                }
                instance as? CsvProvider ?: throw NoDefinitionException(ClassNames.simpleNameOf(CsvProvider::class.java))
            }
        }
        return attempt.getOrThrow()
    }
}
