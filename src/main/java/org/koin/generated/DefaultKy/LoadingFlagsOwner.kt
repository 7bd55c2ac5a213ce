package org.koin.generated.DefaultKy

/** The owner that ActionCallbackLambda and ActionInvokerLambda pass to their callback; no file calls a member of it. */
interface LoadingFlagsOwner
