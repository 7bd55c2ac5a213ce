/*
 * Resolves an AnalyticsService and returns a new RecorderProvider built around it on each invoke.
 * The first attempt searches the registry returned by DiLogger.getContainer(container) for an
 * already registered instance. If there is none, it creates one from the factory keyed by
 * AnalyticsService::class and adds it to the registered entries. Any exception in that attempt
 * makes the same find-or-create steps run against FlowCombiner.combine(container, container), and
 * a failure there propagates to the caller.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

class ContainerResolveAction(
    val container: DiLogger,
) : () -> RecorderProvider {
    override fun invoke(): RecorderProvider {
        DebugLog.v(
            message = "Запрошена зависимость с добавлением в контейнер - ",
            data = AnalyticsService::class,
            tag = "DI CONTAINER",
        )

        val analyticsService: AnalyticsService = runCatching loadFromLayer@{
            val registry = DiLogger.getContainer(container)

            // Takes the first registered entry that is an AnalyticsService, so after one
            // successful creation later calls reuse that instance instead of calling the factory
            // again.
            val found = ServiceRegistry.getRegisteredKeys(registry).firstNotNullOfOrNull { entry ->
                entry as? AnalyticsService
            } ?: run {
                // A missing factory throws NoDefinitionException; the getOrElse below catches it,
                // along with every other throwable from this block.
                val created = ServiceRegistry
                    .getFactories(registry)[AnalyticsService::class]
                    ?.let { factory -> factory() }
                    ?: throw NoDefinitionException(
                        ServiceRegistry.missingServiceMessage(
                            key = AnalyticsService::class.simpleName!!,
                        ),
                    )
                ServiceRegistry.getRegisteredKeys(registry).add(created)
                created
            } as? AnalyticsService

            // A factory result that is not an AnalyticsService becomes null through the safe cast
            // and ends here, which also leads to the fallback.
            found ?: throw NoDefinitionException(
                ServiceRegistry.missingServiceMessage(
                    key = AnalyticsService::class.simpleName!!,
                ),
            )
        }.getOrElse {
            // Fall back to the combined scope when the container has no definition
            runCatching loadFromLayer@{
                val registry = FlowCombiner.combine(container, container)

                val found = ServiceRegistry.getRegisteredKeys(registry).firstNotNullOfOrNull { entry ->
                    entry as? AnalyticsService
                } ?: run {
                    val created = ServiceRegistry
                        .getFactories(registry)[AnalyticsService::class]
                        ?.let { factory -> factory() }
                        ?: throw NoDefinitionException(
                            message = ClassNames.simpleNameOf(
                                cls = AnalyticsService::class.java,
                            ),
                        )
                    ServiceRegistry.getRegisteredKeys(registry).add(created)
                    created
                } as? AnalyticsService

                // The fallback's messages come from ClassNames.simpleNameOf rather than
                // missingServiceMessage, and getOrThrow rethrows this exception out of invoke.
                found ?: throw NoDefinitionException(
                    message = ClassNames.simpleNameOf(
                        cls = AnalyticsService::class.java,
                    ),
                )
            }.getOrThrow()
        }
        return RecorderProvider(
            analyticsService = analyticsService,
        )
    }
}
