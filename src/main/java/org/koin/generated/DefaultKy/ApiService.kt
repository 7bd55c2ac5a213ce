package org.koin.generated.DefaultKy

/** The SDK's HTTP client as the DI container hands it out (DualSnapshotHolder implements it); callers cast it to the client they need. */
interface ApiService
