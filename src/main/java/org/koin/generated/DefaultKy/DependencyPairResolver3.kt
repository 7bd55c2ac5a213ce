/*
 * Factory function that builds a CacheStore from two dependencies, an HttpClientWrapper and then a
 * PdfPageRenderer, each resolved from the DI container. Each resolution logs the requested type
 * and looks first among the container's registered keys for an existing instance. Otherwise it
 * calls the factory registered for that class and appends the product to the keys so later lookups
 * reuse it. If that attempt throws for any reason, the same lookup is repeated once on the
 * container returned by FlowCombiner.combine. Resolution is sequential, so a failure for the first
 * dependency throws before the second is looked for.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

class DependencyPairResolver3(
    val container: DiLogger
) : kotlin.jvm.functions.Function0<CacheStore> {
    override operator fun invoke(): CacheStore
    {
        val first = run {
            DebugLog.v("Запрошена зависимость с добавлением в контейнер - ",
                HttpClientWrapper::class)
            val c = container
            // Reuse a cached instance, otherwise create it through the registered factory and cache it
            var result = runCatching {
                val container = DiLogger.getContainer(c)
                (DependencyRegistry.getRegisteredKeys(container).firstOrNull { it is HttpClientWrapper }
                    ?: DependencyRegistry.getFactories(container)[HttpClientWrapper::class]?.invoke()
                        ?.also { DependencyRegistry.getRegisteredKeys(container).add(it) }
                    ?: throw NoDefinitionException(
                        DependencyRegistry.missingServiceMessage(HttpClientWrapper::class.simpleName)
                    )) as? HttpClientWrapper
                    ?: throw NoDefinitionException(
                        DependencyRegistry.missingServiceMessage(HttpClientWrapper::class.simpleName)
                    )
            }
            // Any exception from the first attempt lands here, including one thrown inside the
            // factory. It is discarded, and if the retry also fails only the retry's exception
            // reaches the caller through getOrThrow.
            if (result.isFailure) {
                // Retry against the combined container
                result = runCatching {
                    // The retry reports a missing definition with simpleNameOf on the Java class
                    // rather than missingServiceMessage, so its error text differs from the first
                    // attempt's.
                    val container = FlowCombiner.combine(c, c)
                    (DependencyRegistry.getRegisteredKeys(container).firstOrNull { it is HttpClientWrapper }
                        ?: DependencyRegistry.getFactories(container)[HttpClientWrapper::class]?.invoke()?.also {
                            DependencyRegistry.getRegisteredKeys(container).add(it)
                        }
                        ?: throw NoDefinitionException(
                            simpleNameOf(HttpClientWrapper::class.java)
                        )) as? HttpClientWrapper
                        ?: throw NoDefinitionException(
                            simpleNameOf(HttpClientWrapper::class.java)
                        )
                }
            }
            result.getOrThrow()
        }
        // Resolved the same way as the client above, and reached only if that resolution
        // succeeded.
        val second = run {
            DebugLog.v("Запрошена зависимость с добавлением в контейнер - ",
                PdfPageRenderer::class)
            val c = container
            // Reuse a cached instance, otherwise create it through the registered factory and cache it
            var result = runCatching {
                val container = DiLogger.getContainer(c)
                (DependencyRegistry.getRegisteredKeys(container).firstOrNull { it is PdfPageRenderer }
                    ?: DependencyRegistry.getFactories(container)[PdfPageRenderer::class]?.invoke()
                        ?.also { DependencyRegistry.getRegisteredKeys(container).add(it) }
                    ?: throw NoDefinitionException(DependencyRegistry.missingServiceMessage(PdfPageRenderer::class.simpleName))) as? PdfPageRenderer
                    ?: throw NoDefinitionException(DependencyRegistry.missingServiceMessage(PdfPageRenderer::class.simpleName))
            }
            if (result.isFailure) {
                // Retry against the combined container
                result = runCatching {
                    val container = FlowCombiner.combine(c, c)
                    (DependencyRegistry.getRegisteredKeys(container).firstOrNull { it is PdfPageRenderer }
                        ?: DependencyRegistry.getFactories(container)[PdfPageRenderer::class]?.invoke()
                            ?.also { DependencyRegistry.getRegisteredKeys(container).add(it) }
                        ?: throw NoDefinitionException(simpleNameOf(PdfPageRenderer::class.java))) as? PdfPageRenderer
                        ?: throw NoDefinitionException(simpleNameOf(PdfPageRenderer::class.java))
                }
            }
            result.getOrThrow()
        }
        // Arguments follow resolution order, with the client first and the renderer second.
        return CacheStore(first, second)
    }

}
