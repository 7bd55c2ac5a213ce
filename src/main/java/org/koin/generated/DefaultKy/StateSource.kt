package org.koin.generated.DefaultKy

/** The state source that StateBundle holds; no file calls a member of it. */
interface StateSource
