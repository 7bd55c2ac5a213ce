/*
 * Suspend callback that sends FirstShow(item) to the holder on every call and ignores the scope it
 * receives.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope

class DispatchItemLambda(
    val dispatcher: DataSourceHolder,
    val item: SliderSectionData
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
       dispatcher.onEvent(FirstShow(item))
    }

}
