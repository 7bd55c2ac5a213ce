package org.koin.generated.DefaultKy

// The DI factories' other names for the wrapper around one resolved AnalyticsService: ServiceWrapper
// (its ContainerService constructor) is that wrapper.
typealias SingleServiceHolder = ServiceWrapper
typealias ResolveWrapper = ServiceWrapper
typealias AnalyticsServiceHolder = ServiceWrapper

// DependencyResolver4 hands the ServiceDependency it resolves to WrapperHolder, which holds an
// AnalyticsService: the same service under another name.
typealias ServiceDependency = AnalyticsService
typealias AnalyticsWrapper = ServiceWrapper

// DependencyResolver12 hands the ContainerDependency it resolves to DependencyHolder, which holds
// an AppConfig.
typealias ContainerDependency = AppConfig
