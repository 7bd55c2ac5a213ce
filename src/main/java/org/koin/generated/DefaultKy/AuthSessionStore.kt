package org.koin.generated.DefaultKy

/** The sign-in session's holder as the DI lookups name it; AuthEventHolder is the one implementation. */
interface AuthSessionStore
