package org.koin.generated.DefaultKy

/** The dependency that DelegatingEmitter holds; no file calls a member of it. */
interface SmsRetrieverDependency
