package org.koin.generated.DefaultKy

/** A dependency of the SDK's container that DelegatingEmitter implements; no file calls a member of it. */
interface CompressionProvider
