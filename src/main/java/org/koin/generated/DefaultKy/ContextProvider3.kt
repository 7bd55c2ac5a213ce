package org.koin.generated.DefaultKy

// The SDK's ContextProvider3 service, as its callers in this package resolve it from the DI
// container and hand it on (JobGate, ForwardingListener); none of them calls a member of it.
interface ContextProvider3
