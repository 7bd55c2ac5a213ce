package org.koin.generated.DefaultKy

// The SDK's AppConfig service, as its callers in this package resolve it from the DI container.
interface AppConfig
