package org.koin.generated.DefaultKy

/**
 * Resolves T from the SDK's container (DiContainer.instance) on first use; the factory that
 * DependencyRegistrar put in for T makes it.
 */
inline fun <reified T : Any> inject(): Lazy<T> =
    lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DiContainer.instance.container.resolve(T::class) as T }
