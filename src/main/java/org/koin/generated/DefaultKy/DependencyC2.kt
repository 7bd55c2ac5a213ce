package org.koin.generated.DefaultKy

/** A dependency of the SDK's container that DelegatingHandler implements; no file calls a member of it. */
interface DependencyC2
