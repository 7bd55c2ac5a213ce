/*
 * Waits showAfterMillis, then reads helperState and forwards its data to doc. Root data goes to
 * the error or loaded handler depending on the property's error flag. Data reaches handleElkData
 * only when loading finished without error and isFill is true; root data also needs a loaded
 * child.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun ElkSyncCoroutine(
    showAfterMillis: Long,
    coroutineScope: CoroutineScope,
    helperState: ElkState,
    doc: DataSourceHolder
) {
    delay(showAfterMillis)

    // root data gets a short extra pause before the state is read again
    delay(if (helperState.elkData is ELKRoot) 50 else 0)
    val newElkData = helperState.elkData
    val isEndProcess =
        !helperState.isError && newElkData.isFill == true && !helperState.isLoading

    when (newElkData) {
        is ELKRoot -> {
            when {
                // Both root branches require isError, which makes isEndProcess false, so an
                // erroring root never reaches handleElkData; without an error neither branch runs.
                helperState.isError && helperState.property.hasElkError -> {
                    doc.handleRootError(
                        newRootELKData = newElkData
                    )
                }

                helperState.isError && !helperState.property.hasElkError -> {
                    doc.handleRootLoaded(
                        newRootELKData = newElkData
                    )
                }

            }
            if (isEndProcess) {
                if (helperState.isAnyChildWasLoaded) doc.handleElkData(
                    helperState.elkData
                )
            }
        }

        else -> if (isEndProcess) doc.handleElkData(
            newElkData
        )
    }
}
