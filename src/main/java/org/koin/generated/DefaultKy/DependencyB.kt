package org.koin.generated.DefaultKy

/** The SDK's uid storage as the DI container hands it out (UidStorage implements it); callers call no member through it. */
interface DependencyB
