/*
 * Resolves an InteractionService on each call. It logs the request, then reuses a registered
 * InteractionService or creates one from the factory keyed by its class and registers it. When the
 * first container yields nothing, the lookup runs again on the container from
 * FlowCombiner.combine. That second attempt is not wrapped, so its failure propagates to the
 * caller.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

object InteractionServiceLookup : Function0<Any?> {
    override operator fun invoke(): Any? {
        val diLogger = DiLogger.INSTANCE
        val params = ContainerFactory.create()
        val logTag = "DI CONTAINER"

        DebugLog.v(
            "Запрошена зависимость с добавлением в контейнер - ",
            InteractionService::class,
            logTag,
            null
        )

        // Any failure in this block, including NoDefinitionException, is swallowed by getOrNull,
        // which makes result null and triggers the retry below.
        val result = runCatching {
            val container = DiLogger.getContainer(params)
            val service = DiContainer.getRegisteredKeys(container).firstOrNull { it is InteractionService }
                ?: DiContainer.getFactories(container)[InteractionService::class]?.invoke()?.let {
                    DiContainer.getRegisteredKeys(container).add(it)
                    it
                }
                ?: throw NoDefinitionException(DiContainer.missingServiceMessage(InteractionService::class.qualifiedName))
            service as? InteractionService
                ?: throw NoDefinitionException(DiContainer.missingServiceMessage(InteractionService::class.qualifiedName))
            service
        }.getOrNull()

        // The default container could not provide the service: retry on the combined container.
        if (result == null) {
            // This retry runs outside runCatching, so a missing registration throws
            // NoDefinitionException named with the simple class name.
            val merged = FlowCombiner.combine(params, params)
            val service = DiContainer.getRegisteredKeys(merged).firstOrNull { it is InteractionService }
                ?: DiContainer.getFactories(merged)[InteractionService::class]?.invoke()?.let {
                    DiContainer.getRegisteredKeys(merged).add(it)
                    it
                }
                ?: throw NoDefinitionException(ClassNames.simpleNameOf(InteractionService::class.java))
            service as? InteractionService
                ?: throw NoDefinitionException(ClassNames.simpleNameOf(InteractionService::class.java))
            return service
        }

        return result
    }
}
