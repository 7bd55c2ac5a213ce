package org.koin.generated.DefaultKy

// The SDK's AppConfig service, as its callers in this package resolve it from the DI container: the
// UI RAM storage (UiRamStorage implements it; DependencyHolderFactory hands it to ElkTreeVisitor).
interface AppConfig
