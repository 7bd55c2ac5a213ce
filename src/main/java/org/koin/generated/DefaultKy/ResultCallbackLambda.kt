/*
 * Copies the incoming LinkModel with only its last field replaced by the captured route, then
 * stores the copy in the view model's link store.
 */
package org.koin.generated.DefaultKy

class ResultCallbackLambda(
    @JvmField val viewModel: JobGate,
    @JvmField val route: LoginOutcome
) : Function1<LinkModel, Unit> {
    override fun invoke(p1: LinkModel) {
        (viewModel.linkState as LinkStateStore).update(
            LinkModel(p1.webLink, p1.clientId, p1.partnerColorInt, p1.openIn, route)
        )
    }
}
