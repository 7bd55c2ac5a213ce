/*
 * Resolves a DependencyB2 from a container newly obtained from ContainerFactory on every call,
 * logging the request first. It tries the registry from DiLogger.getContainer first. If that
 * throws, it tries the registry from FlowCombiner.combine, and any failure there reaches the
 * caller. Each path returns an instance of the type that is already registered, or else builds one
 * from the class's factory and records it.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

public object ResolveDependencyProvider : () -> DependencyB2 {
  override fun invoke(): DependencyB2 = run {
    val container = ContainerFactory.create()
    DebugLog.log("Запрошена зависимость с добавлением в контейнер - ", DependencyB2::class, "DI CONTAINER")
    // runCatching catches every Throwable, so this stage's own NoDefinitionException sends the
    // lookup to the fallback instead of failing the call.
    runCatching {
      val registry = DiLogger.getContainer(container)
      (registry.registeredKeys.firstOrNull { instance ->
        instance is DependencyB2
      } ?: run {
        val f = registry.factories.get(DependencyB2::class) as (() -> Any?)?
        (f?.invoke() ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(DependencyB2::class.qualifiedName))).also {
          registry.registeredKeys.add(it)
        }
      }) as? DependencyB2 ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(DependencyB2::class.qualifiedName))
    }.getOrElse {
      // Fall back to the combined registry when the container's own lookup fails
      val registry = FlowCombiner.combine(container, container)
      (registry.registeredKeys.firstOrNull { instance ->
        instance is DependencyB2
      } ?: run {
        val f = registry.factories.get(DependencyB2::class) as (() -> Any?)?
        (f?.invoke() ?: throw NoDefinitionException(ClassNames.simpleNameOf(DependencyB2::class.java))).also {
          registry.registeredKeys.add(it)
        }
      }) as? DependencyB2 ?: throw NoDefinitionException(ClassNames.simpleNameOf(DependencyB2::class.java))
    }
  }
}
