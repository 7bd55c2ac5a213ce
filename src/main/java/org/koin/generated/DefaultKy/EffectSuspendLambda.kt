/*
 * Wraps the event in FirstShow and hands it to viewModel.onEvent.
 */
package org.koin.generated.DefaultKy

internal suspend fun runEffect(viewModel: DataSourceHolder, event: NoScrollSectionData) {
    viewModel.onEvent(FirstShow(event))
}
