package org.koin.generated.DefaultKy

// The SDK's AppDialogDependency service, as its callers in this package resolve it from the DI container.
interface AppDialogDependency {
    val innerScope: kotlinx.coroutines.CoroutineScope
    val outerScope: kotlinx.coroutines.CoroutineScope
}
