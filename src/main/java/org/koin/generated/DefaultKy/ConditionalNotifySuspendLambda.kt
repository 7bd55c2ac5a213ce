/*
 * Sends DataShow for target through host only when enabled is true and the held ElkState is not
 * loading.
 */
package org.koin.generated.DefaultKy

import app.callbacks2.ValueHolder

suspend fun ConditionalNotifySuspendLambda(
    enabled: Boolean,
    host: DataSourceHolder,
    target: SliderSectionData,
    state: ValueHolder<*>,
): Unit {
    if (enabled && !(state.value as ElkState).isLoading) {
        host.onEvent(DataShow(target))
    }
}
