package org.koin.generated.DefaultKy

/**
 * Throws unless the navigator is a WebLinkStorage; suspends while each web link goes to
 * ForwardingCollector.
 */
internal suspend fun collectStateFlow(viewModel: SsoViewModel) {
    (viewModel.navigator as WebLinkStorage).webLinkStateReadOnly.collect(ForwardingCollector(viewModel))
}
