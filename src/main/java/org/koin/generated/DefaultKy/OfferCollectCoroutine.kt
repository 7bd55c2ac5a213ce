/*
 * Sends the holder a DataUpdate built from the state's value, which must be an ELKRoot or the cast
 * throws.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

internal suspend fun OfferCollectCoroutine(
    offers: DataSourceHolder,
    flagHide: MutableState<Any?>,
) {
    offers.onEvent(DataUpdate(flagHide.value as ELKRoot))
}
