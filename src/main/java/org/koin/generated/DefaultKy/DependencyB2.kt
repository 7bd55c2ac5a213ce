package org.koin.generated.DefaultKy

// The SDK's DependencyB2 service, as its callers in this package resolve it from the DI container.
interface DependencyB2
