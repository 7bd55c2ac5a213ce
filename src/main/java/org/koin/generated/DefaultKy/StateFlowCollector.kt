package org.koin.generated.DefaultKy

/**
 * Throws unless the navigator is a NavigatorImpl; suspends while each update goes to
 * SsoUpdatesCollector.
 */
internal suspend fun collectStateFlow(viewModel: SsoViewModel) {
    (viewModel.navigator as NavigatorImpl).updates.collect(SsoUpdatesCollector(viewModel))
}
