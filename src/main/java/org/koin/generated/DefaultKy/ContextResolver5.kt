/*
 * Resolves an Android Context from the DI container and wraps it in a ContextHolder. Each lookup
 * first reuses a Context already among the registered keys, otherwise runs the Context factory and
 * adds its result to those keys; if the owner's container fails, the same lookup runs on the
 * container from resolveScopedContainer, whose own failure propagates as NoDefinitionException.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

import android.content.Context
import app.context.ContextHolder

internal class ContextResolver5(
  private val owner: DiContainer,
) : () -> ContextHolder {
  override fun invoke(): ContextHolder {
    DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", Context::class, "DI CONTAINER")
    // runCatching also captures exceptions thrown by getContainer or by the factory, so any of
    // them sends resolution to the scoped fallback.
    val direct = runCatching {
      val container = owner.getContainer()
      val cached = container.getRegisteredKeys().firstOrNull { it is Context }
      val instance = cached
        ?: container.getFactories()[Context::class]?.invoke()?.also(container.getRegisteredKeys()::add)
      instance as? Context ?: throw NoDefinitionException(missingServiceMessage(Context::class.simpleName))
    }
    // Falls back to the scoped container when the owner's own container cannot provide a Context
    val resolved = if (direct.isFailure) {
      val container = resolveScopedContainer(owner, owner)
      val cached = container.getRegisteredKeys().firstOrNull { it is Context }
      val instance = cached
        ?: container.getFactories()[Context::class]?.invoke()?.also(container.getRegisteredKeys()::add)
      instance as? Context ?: throw NoDefinitionException(missingDefinitionMessage(Context::class.java))
    } else {
      direct.getOrThrow()
    }
    return ContextHolder(resolved)
  }
}
