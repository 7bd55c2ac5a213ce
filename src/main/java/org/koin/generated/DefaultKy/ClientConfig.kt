package org.koin.generated.DefaultKy

/** The sign-in URL builder as the DI container hands it out (AuthUrlBuilder implements it); callers call no member through it. */
interface ClientConfig
