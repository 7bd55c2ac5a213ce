/*
 * Forwards each ELKData it receives to the presenter's action handler, together with an
 * ElkActionCallback bound to the same presenter.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

class ElkDataHandler(
    val presenter: ElkNavigationHandler
) : Function1<ELKData, Unit> {
    override operator fun invoke(elkData: ELKData) {
        presenter.actionHandler.handle(elkData, ElkActionCallback(presenter))
    }
}
