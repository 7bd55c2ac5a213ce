/*
 * Resolves an AppDialogDependency and wraps it in a CombinedSource. The first attempt uses the
 * registry from DiLogger.resolve: it reuses a cached instance or builds one with the factory
 * stored for the class, then caches it. If that attempt throws for any reason, the same lookup
 * runs on the registry from RegistryFactory.forScope. Failures in that second attempt reach the
 * caller.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

internal class ConfigDependencyResolver(
    private val container: DiLogger,
) : () -> CombinedSource {
  override fun invoke(): CombinedSource {
    DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", AppDialogDependency::class, "DI CONTAINER")
        // runCatching catches every Throwable, including the NoDefinitionException thrown below,
        // so a missing factory here leads to the second attempt instead of an error.
        return runCatching {
          val registry = DiLogger.resolve(container)
          var found: Any? = ServiceRegistry.getInstances(registry).firstOrNull {
            it is AppDialogDependency
        }
          // A null result means nothing is cached yet. The new instance is added to the instance
          // list so that later calls find it with firstOrNull and do not run the factory again.
          if (found == null) {
            val factoriesValue = ServiceRegistry.getFactories(registry)
            @Suppress("UNCHECKED_CAST")
            val factoryAny = factoriesValue[AppDialogDependency::class] as (() -> Any?)?
            val instanceAny = factoryAny?.invoke() ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(AppDialogDependency::class.qualifiedName))
            ServiceRegistry.getInstances(registry).add(instanceAny)
            found = instanceAny
            }
            // The safe cast rejects a cached or built object of another type.
            found as? AppDialogDependency ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(AppDialogDependency::class.qualifiedName))
            }.fold({ resolved ->
                resolved
        }, {
          // Fall back to the scoped registry of the container
          run {
            val registry = RegistryFactory.forScope(container, container)
            var value: Any? = ServiceRegistry.getInstances(registry).firstOrNull {
                it is AppDialogDependency
            }
            // In this branch the exception message is the class's simple name rather than the
            // qualified-name message used in the first attempt.
            if (value == null) {
              val factoriesValue = ServiceRegistry.getFactories(registry)
              @Suppress("UNCHECKED_CAST")
              val factoryAny = factoriesValue[AppDialogDependency::class] as (() -> Any?)?
              val instanceAny = factoryAny?.invoke() ?: throw NoDefinitionException(ClassNames.simpleNameOf(AppDialogDependency::class.java))
              ServiceRegistry.getInstances(registry).add(instanceAny)
              value = instanceAny
              }
              value as? AppDialogDependency ?: throw NoDefinitionException(ClassNames.simpleNameOf(AppDialogDependency::class.java))
              }
                })      .let { CombinedSource(it) }
        }
}
