package org.koin.generated.DefaultKy

// The SDK's UI RAM storage service under the name its DI lookups use: the same interface as
// ConfigService (UiRamStorage implements it; ContainerResolver3/DependencyHolderFactory hand the
// AppConfig they resolve to ConfigService and UiRamStorage parameters).
typealias AppConfig = ConfigService
