package org.koin.generated.DefaultKy

/** The user repository that EventCallbacksHolder is given; no file calls a member of it. */
interface UserRepository
