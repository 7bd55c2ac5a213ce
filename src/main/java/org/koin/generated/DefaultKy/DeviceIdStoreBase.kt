package org.koin.generated.DefaultKy

// The type under which DeviceIdProvider keeps its store; DeviceIdStore is the one it saves through.
interface DeviceIdStoreBase
