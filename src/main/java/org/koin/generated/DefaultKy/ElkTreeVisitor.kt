/*
 * Walks an ELKData tree depth-first and hands nodes to a callback, using the UiRamStorageImpl
 * behind elkState for lookups. Non-root nodes are always reported. An ELKRoot is reported only
 * when its load plus tag key is marked true in pendingState, and every visited root triggers
 * reloadElkRoot. A node with no widgets of its own takes the children of the entry stored under
 * its key in dataByLinkState.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

class ElkTreeVisitor(
    val elkState: AppConfig
) {

    /**
     * Reports [elkData] and, recursively, its widgets to [action].
     */
    fun visitElkData(elkData: ELKData, action: ElkActionCallback) {
        // The cast throws ClassCastException if elkState is any other AppConfig implementation.
        val storage = elkState as UiRamStorageImpl

        // While dataByLinkState is empty, a synthetic main-screen root marker is sent first, and
        // this repeats on every recursive call.
        if (storage.dataByLinkState.value.isEmpty()) {
            action(ELKRoot(load = "!ITS_ELK_ROOT_SCREEN!", rootType = ScreenKind.MAIN_SCREEN))
        }

        val isRoot = elkData is ELKRoot
        // A root is only reported while it is marked as pending
        val isPending = isRoot &&
            storage.pendingState.value[elkData.load + (elkData as ELKRoot).tag] == true

        if (!isRoot || isPending) {
            action(elkData)
        }

        if (isRoot) {
            storage.reloadElkRoot()
        }

        var widgets = elkData.widgets ?: emptyList<ELKData>()

        if (widgets.isEmpty()) {
            widgets = (
                    storage
                        .dataByLinkState
                        .value[
                            elkData.load + if (elkData is ELKRoot) (elkData as ELKRoot).tag else ""
                        ] as ELKData?
                    )?.widgets
                ?: emptyList()
        }

        // A null entry in widgets throws at the non-null assertion.
        widgets.forEach { newElkData ->
            visitElkData(newElkData!!, action)
        }
    }
}
