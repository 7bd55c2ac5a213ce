/*
 * Resolves an EventTracker, a ReporterConfig and a ReporterSource, in that order, and builds an
 * AuthReporter from them. Each one is looked up the same way: first in the logger's own container,
 * then, if that attempt throws anything, in a fallback container. Within a container an existing
 * instance is reused; otherwise the factory registered for the class creates one and it is cached
 * there.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

class WorkerProvider(private val container: DiLogger) : () -> AuthReporter {
    override fun invoke(): AuthReporter {
        val qualifier = EventTracker::class
        // The request is logged before the lookup, so a log entry appears even when resolution
        // then fails.
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", qualifier, "DI CONTAINER")

        // runCatching captures any Throwable, so a missing factory, a failing factory call or a
        // type mismatch all send resolution to the fallback container.
        val eventResult = runCatching {
            val registry = DiLogger.containerOf(container)
            // Matching uses an is-check, so an instance of a subtype also satisfies the request;
            // the first match in iteration order wins.
            var found: Any? = DiContainer.instances(registry).firstOrNull { it is EventTracker }
            if (found == null) {
                found = DiContainer.factories(registry)[EventTracker::class]?.invoke()
                    ?: throw DependencyNotFoundException(DiContainer.notFoundMessage(EventTracker::class.simpleName))
                // Caching the new instance means later lookups in this container return it instead
                // of calling the factory again.
                DiContainer.instances(registry).add(found)
            }
            // A listed instance already passed the is-check, so this cast can only reject a
            // factory result of another type.
            found as? EventTracker
                ?: throw DependencyNotFoundException(DiContainer.notFoundMessage(EventTracker::class.simpleName))
        }
        // Only whether an exception occurred is checked and its message is dropped. For example, a
        // primary container with no EventTracker and no factory for it yields
        // DependencyNotFoundException, and the fallback lookup runs instead.
        val eventDeps = if (eventResult.exceptionOrNull() != null) {
            // Not resolvable from the container: look it up in a fallback container
            val registry = ResolutionScope.fallbackContainer(container, container)
            var found: Any? = DiContainer.instances(registry).firstOrNull { it is EventTracker }
            if (found == null) {
                // Failures in the fallback are not caught, so they propagate out of invoke and no
                // AuthReporter is built.
                found = DiContainer.factories(registry)[EventTracker::class]?.invoke()
                    ?: throw DependencyNotFoundException(ClassNames.requireSimpleName(EventTracker::class.java))
                DiContainer.instances(registry).add(found)
            }
            found as? EventTracker
                ?: throw DependencyNotFoundException(ClassNames.requireSimpleName(EventTracker::class.java))
        } else {
            // Cannot throw here, since the result holds a value.
            eventResult.getOrThrow()
        }

        // Same two-stage lookup as above; an EventTracker cached in the previous step stays cached
        // even if this lookup fails.
        val qualifier2 = ReporterConfig::class
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", qualifier2, "DI CONTAINER")

        val configResult = runCatching {
            val registry = DiLogger.containerOf(container)
            var found: Any? = DiContainer.instances(registry).firstOrNull { it is ReporterConfig }
            if (found == null) {
                found = DiContainer.factories(registry)[ReporterConfig::class]?.invoke()
                    ?: throw DependencyNotFoundException(DiContainer.notFoundMessage(ReporterConfig::class.simpleName))
                DiContainer.instances(registry).add(found)
            }
            found as? ReporterConfig
                ?: throw DependencyNotFoundException(DiContainer.notFoundMessage(ReporterConfig::class.simpleName))
        }
        val config = if (configResult.exceptionOrNull() != null) {
            val registry = ResolutionScope.fallbackContainer(container, container)
            var found: Any? = DiContainer.instances(registry).firstOrNull { it is ReporterConfig }
            if (found == null) {
                found = DiContainer.factories(registry)[ReporterConfig::class]?.invoke()
                    ?: throw DependencyNotFoundException(ClassNames.requireSimpleName(ReporterConfig::class.java))
                DiContainer.instances(registry).add(found)
            }
            found as? ReporterConfig
                ?: throw DependencyNotFoundException(ClassNames.requireSimpleName(ReporterConfig::class.java))
        } else {
            configResult.getOrThrow()
        }

        // Third lookup in the same pattern; the fallback container is obtained anew for each
        // dependency.
        val qualifier3 = ReporterSource::class
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", qualifier3, "DI CONTAINER")

        val sourceResult = runCatching {
            val registry = DiLogger.containerOf(container)
            var found: Any? = DiContainer.instances(registry).firstOrNull { it is ReporterSource }
            if (found == null) {
                found = DiContainer.factories(registry)[ReporterSource::class]?.invoke()
                    ?: throw DependencyNotFoundException(DiContainer.notFoundMessage(ReporterSource::class.simpleName))
                DiContainer.instances(registry).add(found)
            }
            found as? ReporterSource
                ?: throw DependencyNotFoundException(DiContainer.notFoundMessage(ReporterSource::class.simpleName))
        }
        val reporterSource = if (sourceResult.exceptionOrNull() != null) {
            val registry = ResolutionScope.fallbackContainer(container, container)
            var found: Any? = DiContainer.instances(registry).firstOrNull { it is ReporterSource }
            if (found == null) {
                found = DiContainer.factories(registry)[ReporterSource::class]?.invoke()
                    ?: throw DependencyNotFoundException(ClassNames.requireSimpleName(ReporterSource::class.java))
                DiContainer.instances(registry).add(found)
            }
            found as? ReporterSource
                ?: throw DependencyNotFoundException(ClassNames.requireSimpleName(ReporterSource::class.java))
        } else {
            sourceResult.getOrThrow()
        }

        // Arguments follow the resolution order: tracker, config, source.
        return AuthReporter(eventDeps, config, reporterSource)
    }
}
