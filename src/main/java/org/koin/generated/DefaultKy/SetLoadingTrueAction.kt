package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState
import loading.LoadingParams

/**
 * Устанавливает состояние в true и вызывает callback, если он задан.
 */
class SetLoadingTrueAction(
    val callback: ((LoadingParams) -> Unit)?,
    val loading: MutableState<Boolean>
) : Function1<LoadingParams, Unit> {
    override fun invoke(params: LoadingParams) {
        // Set before the callback, so loading becomes true even when callback is null.
        loading.value = true
        callback?.invoke(params)
    }
}
