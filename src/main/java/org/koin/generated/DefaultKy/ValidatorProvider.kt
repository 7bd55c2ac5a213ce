package org.koin.generated.DefaultKy

// The SDK's ValidatorProvider service as ContainerResolver2 resolves it from the DI container;
// ForwardingListener is one. No caller uses a member of it.
interface ValidatorProvider
