/*
 * Pushes the flag into the holder's mutableLoading stream through a suspending emit.
 */
package org.koin.generated.DefaultKy

suspend fun emitFlag(config: LoadingStateHolder, enabled: Boolean) {
    config.mutableLoading.emit(enabled)
}
