/*
 * Builds an AuthBundle by resolving a DependencyB, an AppConfigHolder and an AuthReporter, in that
 * order, from the registry that DiLogger.getContainer returns for the held DiLogger. Each
 * resolution logs the requested class. It then reuses an instance of that type already in
 * registeredKeys, or else runs the factory registered for the class and records the result there.
 * If that first attempt throws, the same lookup is retried on the registry returned by
 * FlowCombiner.combine, and a second failure escapes from invoke.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

class DependencyResolver8(
    @JvmField val container: DiLogger,
) : () -> AuthBundle {
    override fun invoke(): AuthBundle {
        // A verbose log entry with the requested class under the DI CONTAINER tag comes before
        // each of the three lookups.
        val loggedClazz = DependencyB::class
        val tag = "DI CONTAINER"
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", loggedClazz, tag, null, 12)
        val arg2 = container
        val container = arg2
        val clazz = DependencyB::class
        // The is-check also accepts subclasses, so the first matching element in registeredKeys
        // wins. On a miss, the factory's result is added to registeredKeys so that later
        // resolutions reuse it. A missing factory, or a factory that returns another type, ends in
        // NoDefinitionException.
        val g = {
            val container = container
            val container_DiLogger = container
            val logger = container_DiLogger
            val registry = DiLogger.getContainer(logger)
            val v6 = registry.registeredKeys.firstOrNull { it is DependencyB }
                ?: registry.factories[clazz]?.invoke()?.also { registry.registeredKeys.add(it) }
            (v6 as? DependencyB) ?: throw NoDefinitionException(
                DependencyRegistry.missingServiceMessage(clazz.simpleName),
            )
        }
        // runCatching catches any Throwable from the lookup, so a factory that throws also sends
        // control to the fallback, not only a missing definition.
        val v = kotlin.runCatching { g() }
        val v9 = v.getOrElse {
            val container = container
            val logger = container
            val container_DiLogger = logger
            // Fallback lookup when the default container cannot resolve the dependency
            val registry = FlowCombiner.combine(container_DiLogger, container_DiLogger)
            val clazz = clazz
            // This is the same lookup on the fallback registry. Its failure message comes from
            // simpleXtras on the Java class rather than from missingServiceMessage.
            val v5 = registry.registeredKeys.firstOrNull { it is DependencyB }
                ?: registry.factories[clazz]?.invoke()?.also { registry.registeredKeys.add(it) }
            (v5 as? DependencyB) ?: throw NoDefinitionException(clazz.java.simpleXtras())
        }
        // Both branches yield a DependencyB or throw, so this cast always succeeds.
        val v10 = v9 as DependencyB
        val clazz2 = AppConfigHolder::class
        val tag2 = "DI CONTAINER"
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", clazz2, tag2, null, 12)
        val arg4 = container
        val container2 = arg4
        val clazz3 = AppConfigHolder::class
        // The same two-stage resolution as above, now for AppConfigHolder.
        val g3 = {
            val container2 = container2
            val container_DiLogger2 = container2
            val logger3 = container_DiLogger2
            val registry2 = DiLogger.getContainer(logger3)
            val v13 = registry2.registeredKeys.firstOrNull { it is AppConfigHolder }
                ?: registry2.factories[clazz3]?.invoke()?.also { registry2.registeredKeys.add(it) }
            (v13 as? AppConfigHolder) ?: throw NoDefinitionException(
                DependencyRegistry.missingServiceMessage(clazz3.simpleName),
            )
        }
        val v2 = kotlin.runCatching { g3() }
        val v16 = v2.getOrElse {
            val container2 = container2
            val logger2 = container2
            val container_DiLogger3 = logger2
            val registry3 = FlowCombiner.combine(container_DiLogger3, container_DiLogger3)
            val clazz2 = clazz3
            val v12 = registry3.registeredKeys.firstOrNull { it is AppConfigHolder }
                ?: registry3.factories[clazz2]?.invoke()?.also { registry3.registeredKeys.add(it) }
            (v12 as? AppConfigHolder) ?: throw NoDefinitionException(clazz2.java.simpleXtras())
        }
        val v17 = v16 as AppConfigHolder
        val clazz4 = AuthReporter::class
        val tag3 = "DI CONTAINER"
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", clazz4, tag3, null, 12)
        val arg6 = container
        val container3 = arg6
        val clazz5 = AuthReporter::class
        // The same two-stage resolution, now for AuthReporter.
        val g5 = {
            val container3 = container3
            val container_DiLogger3 = container3
            val logger5 = container_DiLogger3
            val registry4 = DiLogger.getContainer(logger5)
            val v20 = registry4.registeredKeys.firstOrNull { it is AuthReporter }
                ?: registry4.factories[clazz5]?.invoke()?.also { registry4.registeredKeys.add(it) }
            (v20 as? AuthReporter) ?: throw NoDefinitionException(
                DependencyRegistry.missingServiceMessage(clazz5.simpleName),
            )
        }
        val v3 = kotlin.runCatching { g5() }
        val v23 = v3.getOrElse {
            val container3 = container3
            val logger3 = container3
            val container_DiLogger5 = logger3
            val registry5 = FlowCombiner.combine(container_DiLogger5, container_DiLogger5)
            val clazz4 = clazz5
            val v19 = registry5.registeredKeys.firstOrNull { it is AuthReporter }
                ?: registry5.factories[clazz4]?.invoke()?.also { registry5.registeredKeys.add(it) }
            (v19 as? AuthReporter) ?: throw NoDefinitionException(clazz4.java.simpleXtras())
        }
        val v24 = v23 as AuthReporter
        // The constructor arguments follow the resolution order: DependencyB, AppConfigHolder,
        // AuthReporter.
        return AuthBundle(
            v10,
            v17,
            v24,
        )
    }
}
