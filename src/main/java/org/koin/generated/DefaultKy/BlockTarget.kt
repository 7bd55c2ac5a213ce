package org.koin.generated.DefaultKy

/** The target that DeferredBlockAction passes to its action; no file calls a member of it. */
interface BlockTarget
