/*
 * Builds a SidLoginHandler by resolving five dependencies from a DI container, in an order that
 * matches the constructor's parameters. Each dependency goes through the same two-stage lookup:
 * first in the container from DiLogger.getContainer, then, if anything in that attempt throws, in
 * the container from FlowCombiner.combine. In both stages ServiceRegistry supplies a mutable list
 * of instances already created and a map of factories keyed by class. A new instance is appended
 * to that list so later lookups reuse it. A failure in the second stage propagates, so no handler
 * is built.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

/**
 * Достаёт зависимости из DI контейнера и создаёт SidLoginHandler
 */
internal class DependencyResolver2(private val container: DiLogger) : () -> SidLoginHandler {
    override fun invoke(): SidLoginHandler {
        // The verbose log is written before the lookup starts, so it appears even when resolution
        // later fails.
        DebugLog.verbose("Запрошена зависимость с добавлением в контейнер - ", DependencyC::class, "DI CONTAINER")
        // runCatching catches any exception from this first stage, including a
        // NoDefinitionException or an error thrown inside the factory. The factory can therefore
        // run twice, once per stage.
        val dependencyC = runCatching {
            // Inside this initializer, container still names the constructor's DiLogger, because a
            // local variable is not in scope in its own initializer.
            val container = DiLogger.getContainer(container)
            val keys = ServiceRegistry.getRegisteredKeys(container)
            // Matching is by runtime type, so any DependencyC or subtype matches, and with several
            // matches the earliest in the list is returned.
            val existingKey = keys.firstOrNull { it is DependencyC }

            val instance = if (existingKey == null) {
                // Factories are keyed by KClass. A missing entry gives null, which the elvis below
                // turns into NoDefinitionException, and a factory that returns null is handled the
                // same way.
                val factory: (() -> Any?)? = ServiceRegistry.getFactories(container)[DependencyC::class]

                val value = factory?.invoke() ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(DependencyC::class.simpleName))

                // Appending caches the instance: a later call that gets the same list finds it
                // through firstOrNull and skips the factory. The value is stored before the type
                // check, so a value of another type stays in the list even when the cast below
                // throws.
                keys.add(value)
                value
            } else existingKey
            // The safe cast turns a wrong-typed entry into NoDefinitionException instead of
            // letting a ClassCastException escape.
            instance as? DependencyC ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(DependencyC::class.simpleName))
        }.getOrElse {
            // при ошибке повторяем поиск в контейнере от FlowCombiner.combine
            val container = FlowCombiner.combine(container, container)
            // The fallback repeats the same steps against the combined container, but nothing
            // catches its exceptions, so they leave invoke and stop the handler from being built.
            val keys = ServiceRegistry.getRegisteredKeys(container)
            val existingKey = keys.firstOrNull { it is DependencyC }

            val instance = if (existingKey == null) {
                val factory: (() -> Any?)? = ServiceRegistry.getFactories(container)[DependencyC::class]

                // In this stage the exception message comes from ClassNames.simpleNameOf on the
                // Java class, not from ServiceRegistry.missingServiceMessage.
                val value = factory?.invoke() ?: throw NoDefinitionException(ClassNames.simpleNameOf(DependencyC::class.java))

                keys.add(value)
                value
            } else existingKey
            instance as? DependencyC ?: throw NoDefinitionException(ClassNames.simpleNameOf(DependencyC::class.java))
        }

        // The remaining lookups repeat the same two-stage pattern with only the type changed. A
        // change to the lookup rules has to be made in all ten blocks.
        DebugLog.verbose("Запрошена зависимость с добавлением в контейнер - ", DependencyB2::class, "DI CONTAINER")
        val dependencyB2 = runCatching {
            val container = DiLogger.getContainer(container)
            val keys = ServiceRegistry.getRegisteredKeys(container)
            val existingKey = keys.firstOrNull { it is DependencyB2 }

            val instance = if (existingKey == null) {
                val factory: (() -> Any?)? = ServiceRegistry.getFactories(container)[DependencyB2::class]

                val value = factory?.invoke() ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(DependencyB2::class.simpleName))

                keys.add(value)
                value
            } else existingKey
            instance as? DependencyB2 ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(DependencyB2::class.simpleName))
        }.getOrElse {
            val container = FlowCombiner.combine(container, container)
            val keys = ServiceRegistry.getRegisteredKeys(container)
            val existingKey = keys.firstOrNull { it is DependencyB2 }

            val instance = if (existingKey == null) {
                val factory: (() -> Any?)? = ServiceRegistry.getFactories(container)[DependencyB2::class]

                val value = factory?.invoke() ?: throw NoDefinitionException(ClassNames.simpleNameOf(DependencyB2::class.java))

                keys.add(value)
                value
            } else existingKey
            instance as? DependencyB2 ?: throw NoDefinitionException(ClassNames.simpleNameOf(DependencyB2::class.java))
        }

        DebugLog.verbose("Запрошена зависимость с добавлением в контейнер - ", ClientConfig::class, "DI CONTAINER")
        val clientConfig = runCatching {
            val container = DiLogger.getContainer(container)
            val keys = ServiceRegistry.getRegisteredKeys(container)
            val existingKey = keys.firstOrNull { it is ClientConfig }

            val instance = if (existingKey == null) {
                val factory: (() -> Any?)? = ServiceRegistry.getFactories(container)[ClientConfig::class]

                val value = factory?.invoke() ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(ClientConfig::class.simpleName))

                keys.add(value)
                value
            } else existingKey
            instance as? ClientConfig ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(ClientConfig::class.simpleName))
        }.getOrElse {
            val container = FlowCombiner.combine(container, container)
            val keys = ServiceRegistry.getRegisteredKeys(container)
            val existingKey = keys.firstOrNull { it is ClientConfig }

            val instance = if (existingKey == null) {
                val factory: (() -> Any?)? = ServiceRegistry.getFactories(container)[ClientConfig::class]

                val value = factory?.invoke() ?: throw NoDefinitionException(ClassNames.simpleNameOf(ClientConfig::class.java))

                keys.add(value)
                value
            } else existingKey
            instance as? ClientConfig ?: throw NoDefinitionException(ClassNames.simpleNameOf(ClientConfig::class.java))
        }

        DebugLog.verbose("Запрошена зависимость с добавлением в контейнер - ", JobHolder::class, "DI CONTAINER")
        val jobHolder = runCatching {
            val container = DiLogger.getContainer(container)
            val keys = ServiceRegistry.getRegisteredKeys(container)
            val existingKey = keys.firstOrNull { it is JobHolder }

            val instance = if (existingKey == null) {
                val factory: (() -> Any?)? = ServiceRegistry.getFactories(container)[JobHolder::class]

                val value = factory?.invoke() ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(JobHolder::class.simpleName))

                keys.add(value)
                value
            } else existingKey
            instance as? JobHolder ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(JobHolder::class.simpleName))
        }.getOrElse {
            val container = FlowCombiner.combine(container, container)
            val keys = ServiceRegistry.getRegisteredKeys(container)
            val existingKey = keys.firstOrNull { it is JobHolder }

            val instance = if (existingKey == null) {
                val factory: (() -> Any?)? = ServiceRegistry.getFactories(container)[JobHolder::class]

                val value = factory?.invoke() ?: throw NoDefinitionException(ClassNames.simpleNameOf(JobHolder::class.java))

                keys.add(value)
                value
            } else existingKey
            instance as? JobHolder ?: throw NoDefinitionException(ClassNames.simpleNameOf(JobHolder::class.java))
        }

        DebugLog.verbose("Запрошена зависимость с добавлением в контейнер - ", AuthReporter::class, "DI CONTAINER")
        val authReporter = runCatching {
            val container = DiLogger.getContainer(container)
            val keys = ServiceRegistry.getRegisteredKeys(container)
            val existingKey = keys.firstOrNull { it is AuthReporter }

            val instance = if (existingKey == null) {
                val factory: (() -> Any?)? = ServiceRegistry.getFactories(container)[AuthReporter::class]

                val value = factory?.invoke() ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(AuthReporter::class.simpleName))

                keys.add(value)
                value
            } else existingKey
            instance as? AuthReporter ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(AuthReporter::class.simpleName))
        }.getOrElse {
            val container = FlowCombiner.combine(container, container)
            val keys = ServiceRegistry.getRegisteredKeys(container)
            val existingKey = keys.firstOrNull { it is AuthReporter }

            val instance = if (existingKey == null) {
                val factory: (() -> Any?)? = ServiceRegistry.getFactories(container)[AuthReporter::class]

                val value = factory?.invoke() ?: throw NoDefinitionException(ClassNames.simpleNameOf(AuthReporter::class.java))

                keys.add(value)
                value
            } else existingKey
            instance as? AuthReporter ?: throw NoDefinitionException(ClassNames.simpleNameOf(AuthReporter::class.java))
        }

        // Reached only after all five lookups succeed, and the arguments follow the order in which
        // they were resolved.
        return SidLoginHandler(dependencyC, dependencyB2, clientConfig, jobHolder, authReporter)
    }
}
