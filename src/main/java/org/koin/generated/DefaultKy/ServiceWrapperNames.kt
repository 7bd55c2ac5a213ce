package org.koin.generated.DefaultKy

// The DI factories' other names for the wrapper around one resolved AnalyticsService: ServiceWrapper
// (its ContainerService constructor) is that wrapper.
typealias SingleServiceHolder = ServiceWrapper
typealias ResolveWrapper = ServiceWrapper
