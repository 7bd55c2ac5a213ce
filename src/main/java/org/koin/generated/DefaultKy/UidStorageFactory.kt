/*
 * Builds a UidStorage from an Android Context resolved through the same two-stage container lookup
 * as RequestDispatcherFactory: the DiLogger container first, then combine(container, container)
 * when that throws.
 */
package org.koin.generated.DefaultKy

import org.koin.generated.DefaultKy.ClassNames.simpleNameOf

import logging.DebugLog

import android.content.Context

class UidStorageFactory(private val container: DiLogger) : () -> UidStorage {
    override fun invoke(): UidStorage {
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", Context::class,
            "DI CONTAINER")
        // A Context already stored in all is reused; otherwise the registered Context creator runs
        // once and its result is stored for later lookups.
        val contextResult = runCatching {
            val closest = DiLogger.getContainer(container)
            var found = closest.all.firstOrNull { it is Context }
            if (found == null) {
                found = closest.creators[Context::class]?.invoke()
                    ?: throw NoDefinitionException(DiContainer.missingServiceMessage(Context::class.simpleName))
                closest.all.add(found)
            }
            found as? Context
                ?: throw NoDefinitionException(DiContainer.missingServiceMessage(Context::class.simpleName))
        }
        // Failure here may come from a missing creator, a result that is not a Context or an
        // exception inside the creator.
        val context = if (contextResult.exceptionOrNull() != null) {
            // Not resolvable in the own container: look it up in the combined one
            val fallback = combine(container, container)
            var found = fallback.all.firstOrNull { it is Context }
            if (found == null) {
                found = fallback.creators[Context::class]?.invoke()
                    ?: throw NoDefinitionException(simpleNameOf(Context::class.java))
                fallback.all.add(found)
            }
            found as? Context
                ?: throw NoDefinitionException(simpleNameOf(Context::class.java))
        } else {
            contextResult.getOrThrow()
        }
        // Only one Context is passed, so every UidStorage built here wraps whichever Context the
        // lookup finds first.
        return UidStorage(context)
    }
}
