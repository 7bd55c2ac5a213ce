/*
 * Resolves an Android Context for DI and wraps it in a ContextHolder. It first takes an existing
 * Context from the scope's container. If there is none, it builds one with the Context factory and
 * caches it in instances. If any step fails, the same lookup runs on the container from
 * DiScopes.fallbackContainer, and errors there are not caught.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import app.context.ContextHolder
import logging.DebugLog

class ContextResolver3(private val scope: DiLogger) : ()-> ContextHolder {
  override fun invoke(): ContextHolder {
    DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", Context::class, "DI CONTAINER")
    // Сначала Context ищется в контейнере области, при ошибке — в резервном контейнере
    val result = runCatching {
      val container = scope.container
      var instance = container.instances.firstOrNull { it is Context }
      if (instance == null) {
        instance = container.factories[Context::class]?.invoke()
          ?: throw DependencyNotFoundException(DiContainer.notFoundMessage(Context::class.simpleName))
        // Caching the new instance lets later calls find it through firstOrNull instead of running
        // the factory again.
        container.instances.add(instance)
      }
      instance as? Context
        ?: throw DependencyNotFoundException(DiContainer.notFoundMessage(Context::class.simpleName))
    }
    // Any exception in the first attempt switches to the fallback container, including one thrown
    // by a factory.
    val context: Context = if (result.exceptionOrNull() != null) {
      val container = DiScopes.fallbackContainer(scope, scope)
      var instance = container.instances.firstOrNull { it is Context }
      if (instance == null) {
        instance = container.factories[Context::class]?.invoke()
          ?: throw DependencyNotFoundException(DiContainer.notFoundMessage(Context::class.simpleName))
        container.instances.add(instance)
      }
      instance as? Context
        ?: throw DependencyNotFoundException(DiContainer.notFoundMessage(Context::class.simpleName))
    } else {
      result.getOrThrow()
    }
    return ContextHolder(context)
  }
}
