package org.koin.generated.DefaultKy

import android.content.Context
import logging.DebugLog

internal object ContextResolver : () -> Context {
  override fun invoke(): Context {
    // A container is obtained on each call. Context is looked up in its registry first, then in
    // its scoped registry.
    val container = ContainerFactory.create()
    DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", Context::class, "DI CONTAINER")
        return runCatching {
          val registry = DiLogger.resolve(container)
          var found: Any? = ServiceRegistry.getInstances(registry).firstOrNull {
            it is Context
        }
          if (found == null) {
            val factoriesValue = ServiceRegistry.getFactories(registry)
            @Suppress("UNCHECKED_CAST")
            val factoryAny = factoriesValue[Context::class] as (() -> Any?)?
            val instanceAny = factoryAny?.invoke() ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(Context::class.qualifiedName))
            // Caching the new instance stops later lookups in this registry from calling the
            // factory again.
            ServiceRegistry.getInstances(registry).add(instanceAny)
            found = instanceAny
            }
            // If the found value is not a Context, this throws and resolution moves on to the
            // scoped registry.
            found as? Context ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(Context::class.qualifiedName))
            }.fold({ resolved ->
                resolved
        }, {
          // Fall back to the scoped registry of the container
          run {
            // Here the error message uses the simple class name, not the qualified one.
            val registry = RegistryFactory.forScope(container, container)
            var value: Any? = ServiceRegistry.getInstances(registry).firstOrNull {
                it is Context
            }
            if (value == null) {
              val factoriesValue = ServiceRegistry.getFactories(registry)
              @Suppress("UNCHECKED_CAST")
              val factoryAny = factoriesValue[Context::class] as (() -> Any?)?
              val instanceAny = factoryAny?.invoke() ?: throw NoDefinitionException(ClassNames.simpleNameOf(Context::class.java))
              ServiceRegistry.getInstances(registry).add(instanceAny)
              value = instanceAny
              }
              value as? Context ?: throw NoDefinitionException(ClassNames.simpleNameOf(Context::class.java))
              }
                })
    }
}
