package org.koin.generated.DefaultKy

// The SDK's AnalyticsService service, as its callers in this package resolve it from the DI container.
// ResolveWrapperDependency hands it to ServiceWrapper, which holds a ContainerService.
interface AnalyticsService : ContainerService
