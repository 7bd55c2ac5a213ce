/*
 * Resolves an SdkStateSource and wraps it in a SpinnerHolder. The first attempt uses the registry
 * from DiLogger.resolve and the second uses the registry from RegistryFactory.forScope. In each, a
 * cached instance is reused; if none exists, one is built from the factory for the class and added
 * to the instance list.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

internal class SpinnerHolderResolver(
    private val container: DiLogger,
) : () -> SpinnerHolder {
  override fun invoke(): SpinnerHolder {
    DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", SdkStateSource::class, "DI CONTAINER")
    // Any Throwable from this block, including a NoDefinitionException for a missing factory,
    // sends control to the second branch.
    return runCatching {
      val registry = DiLogger.resolve(container)
      var found: Any? = ServiceRegistry.getInstances(registry).firstOrNull {
            it is SdkStateSource
        }
      // The created instance is cached, so each registry runs its factory at most once.
      if (found == null) {
        val factoriesValue = ServiceRegistry.getFactories(registry)
        @Suppress("UNCHECKED_CAST")
        val factoryAny = factoriesValue[SdkStateSource::class] as (() -> Any?)?
        val instanceAny = factoryAny?.invoke() ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(SdkStateSource::class.qualifiedName))
        ServiceRegistry.getInstances(registry).add(instanceAny)
        found = instanceAny
      }
      // The safe cast turns an object of the wrong type into the same missing-definition error.
      found as? SdkStateSource ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(SdkStateSource::class.qualifiedName))
  }.fold({ resolved ->
          resolved
  }, {
    // Fall back to the scoped registry of the container
    run {
      val registry = RegistryFactory.forScope(container, container)
      var value: Any? = ServiceRegistry.getInstances(registry).firstOrNull {
          it is SdkStateSource
      }
      // Here the error carries only the simple class name, and it is not caught, so it reaches the
      // caller.
      if (value == null) {
        val factoriesValue = ServiceRegistry.getFactories(registry)
        @Suppress("UNCHECKED_CAST")
        val factoryAny = factoriesValue[SdkStateSource::class] as (() -> Any?)?
        val instanceAny = factoryAny?.invoke() ?: throw NoDefinitionException(ClassNames.simpleNameOf(SdkStateSource::class.java))
        ServiceRegistry.getInstances(registry).add(instanceAny)
        value = instanceAny
      }
      value as? SdkStateSource ?: throw NoDefinitionException(ClassNames.simpleNameOf(SdkStateSource::class.java))
    }
  }).let { SpinnerHolder(it) }
  }
}
