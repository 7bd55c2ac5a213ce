/*
 * Supplies a JobHolder from a freshly created container. It reuses the first registered instance
 * of that type; otherwise it builds one with the factory keyed by JobHolder::class and caches it
 * in the registry's instances list. The first attempt runs inside runCatching against
 * container.registry. Any failure there sends the lookup to the registry returned by
 * FlowCombiner.combine, whose own failures propagate as NoDefinitionException.
 */
package sid.sdk.init

import logging.DebugLog
import org.koin.generated.DefaultKy.ClassNames
import org.koin.generated.DefaultKy.ContainerFactory
import org.koin.generated.DefaultKy.DependencyRegistry
import org.koin.generated.DefaultKy.FlowCombiner
import org.koin.generated.DefaultKy.JobHolder
import org.koin.generated.DefaultKy.NoDefinitionException

object DefaultDependencyOne : () -> JobHolder {
    override fun invoke(): JobHolder {
        val container = ContainerFactory.create()
        val clazz = JobHolder::class
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", clazz, "DI CONTAINER")
        // Every failure in this block is captured rather than thrown, so the fallback below can
        // run: a missing factory, a factory returning null, or an instance of the wrong type.
        val result1 = runCatching {
            val registry = container.registry
            var instance: Any? = registry.instances.firstOrNull { it is JobHolder }
            if (instance == null) {
                val factory = registry.factories[JobHolder::class] as (() -> Any?)?
                instance = factory?.invoke()
                    ?: throw NoDefinitionException(
                        DependencyRegistry.noDefinitionMessage(JobHolder::class.simpleName)
                    )
                // Caching the created instance lets the next lookup in this registry find it
                // through firstOrNull and skip the factory.
                registry.instances.add(instance)
            }
            instance as? JobHolder
                ?: throw NoDefinitionException(
                    DependencyRegistry.noDefinitionMessage(JobHolder::class.simpleName)
                )
        }
        // Retry the lookup in a combined registry when the direct one fails
        if (result1.exceptionOrNull() != null) {
            val registry = FlowCombiner.combine(container, container)
            var instance: Any? = registry.instances.firstOrNull { it is JobHolder }
            if (instance == null) {
                val factory = registry.factories[JobHolder::class] as (() -> Any?)?
                instance = factory?.invoke()
                    ?: throw NoDefinitionException(ClassNames.simpleNameOf(JobHolder::class.java))
                registry.instances.add(instance)
            }
            return instance as? JobHolder
                ?: throw NoDefinitionException(ClassNames.simpleNameOf(JobHolder::class.java))
        }
        // This is reached only when the first attempt succeeded, so getOrThrow just unwraps the
        // JobHolder.
        return result1.getOrThrow()
    }
}
