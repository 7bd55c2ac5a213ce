/*
 * Resolves DependencyC from a DI registry, logs the request and wraps the result in a
 * WrappedListener. The container's own registry is tried first; if that throws, a registry from
 * FlowCombiner.combine(container, container) is tried, and its failure propagates. resolve reuses
 * a registered instance or builds one from the factory keyed by DependencyC::class and stores it.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda
import logging.DebugLog

class ServiceLookupLambda(
    private val container: DiLogger,
) : Lambda<WrappedListener>(0),
    Function0<WrappedListener> {
    override fun invoke(): WrappedListener {
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", DependencyC::class, TAG, null, 12)
        // runCatching catches any Throwable from the first lookup, including
        // NoDefinitionException, before falling back.
        val present =
            runCatching {
                resolve(DiLogger.registryOf(container)) {
                    ServiceRegistry.missingServiceMessage(DependencyC::class.simpleName)
                }
            }.getOrElse {
                resolve(FlowCombiner.combine(container, container)) {
                    DefinitionMessages.missingDefinition(DependencyC::class.java)
                }
            }
        return WrappedListener(present)
    }

    companion object {
        private const val TAG = "DI CONTAINER"

        // Returns the registered instance, creating and registering it from its factory when absent
        private fun resolve(
            registry: ServiceRegistry,
            missing: () -> String,
        ): DependencyC {
            val registered = ServiceRegistry.instancesOf(registry)
            // The factory result is added to the instances before the type check, so a
            // non-DependencyC result stays registered while the cast below still throws; a missing
            // factory or a null result throws with the missing() message.
            val present =
                registered
                    .firstOrNull { it is DependencyC } ?: (ServiceRegistry.factoriesOf(registry)[DependencyC::class] as (() -> Any?)?)
                    ?.invoke()
                    ?.also { registered.add(it) }
                    ?: throw NoDefinitionException(missing())
            return present as? DependencyC ?: throw NoDefinitionException(missing())
        }
    }
}
