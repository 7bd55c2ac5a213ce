package org.koin.generated.DefaultKy

/** The payload that DeferredBlockAction passes to its action; no file calls a member of it. */
interface BlockPayload
