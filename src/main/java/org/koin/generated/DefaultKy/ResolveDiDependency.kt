/*
 * Resolves an AppConfig from a DI container. It logs the request, then looks for an AppConfig
 * among the registered keys. If none is found, it invokes the factory registered for AppConfig and
 * registers the result. The first attempt runs inside runCatching on the container obtained
 * through DiLogger. Any failure triggers a second attempt on FlowCombiner.combine of the container
 * with itself, and errors from that attempt propagate. A missing factory, a null creation or a
 * wrong type all end in NoDefinitionException.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

object ResolveDiDependency : () -> AppConfig {
  override operator fun invoke(): AppConfig {
    val diLogger = DiLogger.instance
    val diContainer = ContainerFactory.create()
    val dependencyClass = AppConfig::class
    DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", dependencyClass, "DI CONTAINER", null, 12)
    val result = runCatching {
      val container = DiLogger.getContainer(diContainer)
      val instance = DiContainer.getRegisteredKeys(container).firstOrNull { it is AppConfig }
          ?: run {
            val factory = DiContainer.getFactories(container)[AppConfig::class] as (() -> Any?)?
            val created = factory?.invoke()
                ?: throw NoDefinitionException(DiContainer.missingServiceMessage(AppConfig::class.qualifiedName))
            // Registering before returning lets the next call find the instance among the keys and
            // skip the factory.
            DiContainer.getRegisteredKeys(container).add(created)
            created
          }
      instance as? AppConfig
          ?: throw NoDefinitionException(DiContainer.missingServiceMessage(AppConfig::class.qualifiedName))
    }
    // Falls back to the chained container when the direct lookup failed.
    if (result.exceptionOrNull() != null) {
      val container = FlowCombiner.combine(diContainer, diContainer)
      val instance = DiContainer.getRegisteredKeys(container).firstOrNull { it is AppConfig }
          ?: run {
            val factory = DiContainer.getFactories(container)[AppConfig::class] as (() -> Any?)?
            val created = factory?.invoke()
                ?: throw NoDefinitionException(DiMessages.missingService(AppConfig::class.java))
            DiContainer.getRegisteredKeys(container).add(created)
            created
          }
      return instance as? AppConfig
          ?: throw NoDefinitionException(DiMessages.missingService(AppConfig::class.java))
    }
    // This line is reached only when the first attempt succeeded, so getOrThrow returns its value.
    return result.getOrThrow()
  }
}
