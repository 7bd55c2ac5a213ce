package org.koin.generated.DefaultKy

/** The sign-in callback handler as the DI container hands it out (AuthCallbackHandler implements it); callers cast it to the implementation. */
interface SenderProvider
