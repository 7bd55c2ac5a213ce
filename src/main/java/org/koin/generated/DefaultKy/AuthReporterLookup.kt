/*
 * Resolves an AuthReporter on each call. It logs the request, reuses an AuthReporter already in
 * the container's registered collection, or otherwise runs the factory keyed by
 * AuthReporter::class and adds the new instance to that collection. If that first attempt throws,
 * the same lookup runs on the container from FlowCombiner.combine, and a failure there reaches the
 * caller.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

object AuthReporterLookup : Function0<Any?> {
    override operator fun invoke(): Any? {
        val logInstance = DiLogger.INSTANCE
        val parameters = ContainerFactory.create()

        val definition = AuthReporter::class
        val message = "Запрошена зависимость с добавлением в контейнер - "

        DebugLog.v(message, definition, "DI CONTAINER", null)

        // Any exception in this block becomes null through getOrNull and sends control to the
        // retry below. That includes NoDefinitionException when there is neither an instance nor a
        // factory.
        val result = runCatching {
            val container = DiLogger.getContainer(parameters)
            // A registered instance wins over the factory. A factory product is added to the
            // registered collection, so the next call finds it through the is-check instead of
            // creating another one.
            val matchedService = (DiContainer.getRegisteredKeys(container).firstOrNull { it is AuthReporter }
                ?: DiContainer.getFactories(container)[AuthReporter::class]?.invoke()?.also { DiContainer.getRegisteredKeys(container).add(it) })
                ?: throw NoDefinitionException(DiContainer.missingServiceMessage(AuthReporter::class.qualifiedName))
            // Only a factory product can fail this cast, because the first branch already filtered
            // with is AuthReporter; that case also becomes NoDefinitionException.
            matchedService as? AuthReporter
                ?: throw NoDefinitionException(DiContainer.missingServiceMessage(AuthReporter::class.qualifiedName))
        }.getOrNull()

        // The default container could not provide the service: retry on the combined container.
        return result ?: runCatching {
            // Unlike the first attempt, getOrThrow passes a failure here on to the caller, and its
            // message uses the simple class name instead of missingServiceMessage.
            val mergedContainer = FlowCombiner.combine(parameters, parameters)
            val fallbackService = (DiContainer.getRegisteredKeys(mergedContainer).firstOrNull { it is AuthReporter }
                ?: DiContainer.getFactories(mergedContainer)[AuthReporter::class]?.invoke()?.also { DiContainer.getRegisteredKeys(mergedContainer).add(it) })
                ?: throw NoDefinitionException(ClassNames.simpleNameOf(AuthReporter::class.java))
            fallbackService as? AuthReporter
                ?: throw NoDefinitionException(ClassNames.simpleNameOf(AuthReporter::class.java))
        }.getOrThrow()
    }
}
