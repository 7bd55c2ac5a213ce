/*
 * Factory function that resolves an AppConfig from the DI container and passes it to AppHolder's
 * constructor as a ConfigService. The AppConfig comes from the container's registered keys when
 * one is already there. Otherwise it comes from the class's registered factory, whose product is
 * then added to the keys. A failing attempt is retried once against FlowCombiner.combine of the
 * container, and the result is cast only after resolution succeeds.
 */
package org.koin.generated.DefaultKy

import org.koin.generated.DefaultKy.ClassNames.simpleNameOf

import logging.DebugLog

/**
 * Each call wraps one AppConfig, resolved from the container, in a new AppHolder (the AppConfig
 * registered is the UI RAM storage, which is also the ConfigService AppHolder takes).
 */
class SingleResolverLambda(
    val container: DiLogger
) : kotlin.jvm.functions.Function0<AppHolder> {
    override operator fun invoke(): AppHolder {
        return AppHolder(
            kotlin.run {
                DebugLog.v("Запрошена зависимость с добавлением в контейнер - ",
                    AppConfig::class)
                val c = container
                // Reuse a cached instance, otherwise create it through the registered factory and cache it
                var result = runCatching {
                    val container = DiLogger.getContainer(c)
                    (DependencyRegistry.getRegisteredKeys(container).firstOrNull { it is AppConfig }
                        ?: DependencyRegistry.getFactories(container)[AppConfig::class]?.invoke()
                            ?.also { DependencyRegistry.getRegisteredKeys(container).add(it) }
                        ?: throw NoDefinitionException(
                            DependencyRegistry.missingServiceMessage(
                                AppConfig::class.simpleName
                            )
                        )) as? AppConfig
                        ?: throw NoDefinitionException(
                            DependencyRegistry.missingServiceMessage(
                                AppConfig::class.simpleName
                            )
                        )
                }
                // Reached on any exception from the first attempt, factory errors included. The
                // retry's outcome replaces the first result entirely, and its error text uses
                // simpleNameOf instead of missingServiceMessage.
                if (result.isFailure) {
                    // Retry against the combined container
                    result = runCatching { run {
                        val container = FlowCombiner.combine(c,c)
                        (DependencyRegistry.getRegisteredKeys(container).firstOrNull { k -> k is AppConfig }
                            ?: DependencyRegistry.getFactories(container)[AppConfig::class]?.invoke()
                                ?.also { DependencyRegistry.getRegisteredKeys(container).add(it) }
                            ?: throw NoDefinitionException(
                                simpleNameOf(
                                    AppConfig::class.java
                                )
                            )) as? AppConfig
                            ?: throw NoDefinitionException(
                                simpleNameOf(
                                    AppConfig::class.java
                                )
                            )
                    } }
                }
                // The cast to ConfigService that follows sits outside both runCatching blocks. An
                // AppConfig that is not a ConfigService therefore fails with ClassCastException
                // and is not retried.
                result.getOrThrow()
            } as ConfigService
        )
    }
}
