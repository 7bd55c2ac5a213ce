package org.koin.generated.DefaultKy

/** The values that ChipFilterPredicate accepts; no file calls a member of it. */
interface FilterTarget
