/*
 * Supplies the Resources of a Context taken from the DI container, and logs each request before
 * the lookup. Both branches follow the same steps. They reuse a cached Context instance if one
 * exists. Otherwise they call the registered factory and store the result in instances, so later
 * calls reuse it.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import android.content.res.Resources
import logging.Logger

// Looks the Context up in the holder's container (cached instance first, then its factory)
// and falls back to the resolved container when that fails.
class ContextResourcesProvider(
    private val holder: DiContainer,
) : () -> Resources {

    override operator fun invoke(): Resources {
        Logger.v(
            "Запрошена зависимость с добавлением в контейнер - ",
            Context::class,
            "DI CONTAINER",
        )
        // runCatching catches any throwable from the first lookup, including an exception thrown
        // by a factory, so the fallback runs for every failure and not only for a missing Context.
        val context = runCatching {
            val container = holder.container
            var instance: Any? = container.instances.firstOrNull { it is Context }
            if (instance == null) {
                // Factories are looked up by the exact key Context::class, while cached instances
                // match any Context subtype.
                instance = container.factories[Context::class]?.invoke()
                    ?: throw DependencyNotFoundException(
                        DiAccess.notFoundMessage(Context::class.qualifiedName)
                    )
                container.instances.add(instance)
            }
            instance as? Context
                ?: throw DependencyNotFoundException(
                    DiAccess.notFoundMessage(Context::class.qualifiedName)
                )
        }.getOrElse {
            // The fallback repeats the lookup against the container from resolveContainer; an
            // error here is not caught and reaches the caller.
            val container = resolveContainer(holder, holder)
            var instance: Any? = container.instances.firstOrNull { it is Context }
            if (instance == null) {
                instance = container.factories[Context::class]?.invoke()
                    ?: throw DependencyNotFoundException(missingDependencyMessage(Context::class.java))
                container.instances.add(instance)
            }
            instance as? Context
                ?: throw DependencyNotFoundException(missingDependencyMessage(Context::class.java))
        }
        return context.resources
    }
}
