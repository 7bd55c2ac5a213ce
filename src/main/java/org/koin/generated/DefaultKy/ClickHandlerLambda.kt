/*
 * No-argument callback that sends ElementClick to the held view model.
 */
package org.koin.generated.DefaultKy

class ClickHandlerLambda(private val viewModel: ElementViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.sendEvent(ElementClick)
    }
}
