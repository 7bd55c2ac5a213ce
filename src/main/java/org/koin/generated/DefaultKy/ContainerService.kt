package org.koin.generated.DefaultKy

// The SDK's ContainerService service, as its callers in this package resolve it from the DI container
// (nothing is called through it): EventBusHolder, the holder of the ELK event bus, implements it.
interface ContainerService
