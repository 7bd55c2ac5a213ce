/*
 * Builds an AppTokenStorage from a Context and a TokenProvider, both resolved from the DI
 * container by the same steps. For each type, the request is logged, and an instance of that type
 * is looked for among the registry's registered keys. If none is found, the factory registered
 * under the KClass is invoked and its result added to the keys. If that first attempt throws for
 * any reason, the same lookup is repeated on the registry from FlowCombiner.combine(container,
 * container), and any error there propagates out of invoke. Context is always resolved before
 * TokenProvider.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import logging.DebugLog

class ContextDependencyProvider(
    private val container: DiContainer
) : () -> AppTokenStorage {
    override fun invoke(): AppTokenStorage {
        val needed = Context::class
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", needed, "DI CONTAINER")
        // runCatching also catches exceptions thrown inside the factory, so a factory that fails
        // sends the lookup to the retry below, just like a missing definition.
        val contextResult = runCatching {
            val registry = DiContainer.getContainer(container)
            // Reuse a cached instance, otherwise create it with the registered factory and cache it
            val instance = ServiceRegistry.getRegisteredKeys(registry).firstOrNull { it is Context }
                ?: (ServiceRegistry.getFactories(registry)[needed]?.invoke()
                    ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(needed.qualifiedName)))
                    .also { ServiceRegistry.getRegisteredKeys(registry).add(it) }
            // The factory result is added to the keys before this cast, so a result that is not a
            // Context stays registered even though this attempt then throws.
            instance as? Context
                ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(needed.qualifiedName))
        }
        // Only the presence of an exception is checked here, so the else branch's getOrThrow
        // always returns a value.
        val context: Context = if (contextResult.exceptionOrNull() != null) {
            // The container lookup failed, so retry with the fallback registry
            val registry = FlowCombiner.combine(container, container)
            val instance = ServiceRegistry.getRegisteredKeys(registry).firstOrNull { it is Context }
                ?: (ServiceRegistry.getFactories(registry)[needed]?.invoke()
                    ?: throw NoDefinitionException(DefinitionMessages.notFound(Context::class.java)))
                    .also { ServiceRegistry.getRegisteredKeys(registry).add(it) }
            instance as? Context
                ?: throw NoDefinitionException(DefinitionMessages.notFound(Context::class.java))
        } else {
            contextResult.getOrThrow()
        }

        val needed1 = TokenProvider::class
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", needed1, "DI CONTAINER")
        val providerResult = runCatching {
            val registry = DiContainer.getContainer(container)
            val instance = ServiceRegistry.getRegisteredKeys(registry).firstOrNull { it is TokenProvider }
                ?: (ServiceRegistry.getFactories(registry)[needed1]?.invoke()
                    ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(needed1.qualifiedName)))
                    .also { ServiceRegistry.getRegisteredKeys(registry).add(it) }
            instance as? TokenProvider
                ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(needed1.qualifiedName))
        }
        // If this TokenProvider retry throws, invoke fails, but a Context created by a factory
        // above stays in the registry's keys.
        val v: TokenProvider = if (providerResult.exceptionOrNull() != null) {
            val registry = FlowCombiner.combine(container, container)
            val instance = ServiceRegistry.getRegisteredKeys(registry).firstOrNull { it is TokenProvider }
                ?: (ServiceRegistry.getFactories(registry)[needed1]?.invoke()
                    ?: throw NoDefinitionException(DefinitionMessages.notFound(TokenProvider::class.java)))
                    .also { ServiceRegistry.getRegisteredKeys(registry).add(it) }
            instance as? TokenProvider
                ?: throw NoDefinitionException(DefinitionMessages.notFound(TokenProvider::class.java))
        } else {
            providerResult.getOrThrow()
        }
        // Both dependencies are resolved before construction, so a failure for either one means no
        // AppTokenStorage is created.
        return AppTokenStorage(context, v)
    }
}
