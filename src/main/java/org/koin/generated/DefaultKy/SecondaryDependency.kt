package org.koin.generated.DefaultKy

// The SDK's SecondaryDependency service, as its callers in this package resolve it from the DI container
// (nothing is called through it): WrappedListener, which wraps a DependencyC, implements it.
interface SecondaryDependency
