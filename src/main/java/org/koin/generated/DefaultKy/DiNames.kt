package org.koin.generated.DefaultKy

// The SDK's DI container stands once: DiLogger holds it, ServiceRegistry is it (DiAccess gives
// both the static accessors). The other names the lookups use point at those two.
typealias DiContainer = DiLogger
typealias DependencyHost = DiLogger
typealias DiLoggerContainer = ServiceRegistry
typealias DependencyRegistry = ServiceRegistry
typealias DependencyScope = ServiceRegistry
typealias DiScope = ServiceRegistry
typealias BaseServiceRegistry = ServiceRegistry
typealias InstanceRegistry = ServiceRegistry
typealias DependencyErrors = ServiceRegistry
typealias DefinitionMessages = ServiceRegistry
typealias DependencyNotFoundException = NoDefinitionException
typealias DefaultScopeProvider = ScopeProvider

/** A lookup found no instance and no factory for the class named in the message. */
class NoDefinitionException(message: String?) : RuntimeException(message)

/** The "register it first" message for the class named [name] (simpleName or qualifiedName). */
fun missingServiceMessage(name: String?): String = ServiceRegistry.missingServiceMessage(name)

fun missingDefinitionMessage(type: Class<*>): String = DiAccess.missingServiceMessage(type)

fun missingDependencyMessage(type: Class<*>): String = DiAccess.missingServiceMessage(type)

fun missingDependencyMessage(name: String?): String = ServiceRegistry.missingServiceMessage(name)

fun getRegisteredKeys(registry: ServiceRegistry): MutableSet<Any> = registry.registeredKeys

fun getFactories(registry: ServiceRegistry): MutableMap<kotlin.reflect.KClass<*>, Function0<*>> = registry.factories

// Returns the cached instance of [T], creating and caching it through its registered factory when absent.
internal inline fun <reified T : Any> resolveService(registry: ServiceRegistry, missingMessage: () -> String): T {
    var service: Any? = ServiceRegistry.getRegisteredKeys(registry).firstOrNull { it is T }
    if (service == null) {
        service = ServiceRegistry.getFactoryMap(registry)[T::class]?.invoke()
            ?: throw NoDefinitionException(missingMessage())
        // Caching the created instance makes later lookups reuse it instead of calling the factory
        // again.
        ServiceRegistry.getRegisteredKeys(registry).add(service)
    }
    // A found or created value of the wrong type also throws.
    return service as? T ?: throw NoDefinitionException(missingMessage())
}

/** The container after every definition is registered: the lookups' second try. */
fun resolveScopedContainer(base: DiLogger, other: DiLogger): ServiceRegistry = FlowCombiner.combine(base, other)

fun fallbackContainer(base: DiLogger, other: DiLogger): ServiceRegistry = FlowCombiner.combine(base, other)

// The lookups' other names for that second try: each makes the container over base and other.
fun createContainer(base: DiLogger, other: DiLogger): ServiceRegistry = FlowCombiner.combine(base, other)

fun resolveContainer(base: DiLogger, other: DiLogger): ServiceRegistry = FlowCombiner.combine(base, other)

fun fallbackRegistry(base: DiLogger, other: DiLogger): ServiceRegistry = FlowCombiner.combine(base, other)

fun createRegistry(base: DiLogger, other: DiLogger): ServiceRegistry = FlowCombiner.combine(base, other)

object RegistryFactory {
    fun create(base: DiLogger, other: DiLogger): ServiceRegistry = FlowCombiner.combine(base, other)
    fun forScope(base: DiLogger, other: DiLogger): ServiceRegistry = FlowCombiner.combine(base, other)
}

object RegistryProvider {
    fun registryFor(base: DiLogger, other: DiLogger): ServiceRegistry = FlowCombiner.combine(base, other)
}

object ScopeLookup {
    fun fallbackScope(base: DiLogger, other: DiLogger): ServiceRegistry = FlowCombiner.combine(base, other)
    fun fallback(base: DiLogger, other: DiLogger): ServiceRegistry = FlowCombiner.combine(base, other)
    fun resolveScope(base: DiLogger, other: DiLogger): ServiceRegistry = FlowCombiner.combine(base, other)
}

object DiScopes {
    fun fallbackContainer(base: DiLogger, other: DiLogger): ServiceRegistry = FlowCombiner.combine(base, other)
    fun parentContainer(base: DiLogger, other: DiLogger): ServiceRegistry = FlowCombiner.combine(base, other)
    fun resolveContainer(base: DiLogger, other: DiLogger): ServiceRegistry = FlowCombiner.combine(base, other)
}

typealias DiMessages = ServiceRegistry
typealias DependencyMessages = ServiceRegistry
