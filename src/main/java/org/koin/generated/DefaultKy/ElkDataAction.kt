/*
 * Click callback that ignores its ELKData argument and passes an AnyClick built from navigator,
 * clickData and fragmentManager to store.onEvent.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

class ElkDataAction(
    val store: DataSourceHolder,
    val navigator: ELKRoot,
    val fragmentManager: androidx.fragment.app.FragmentActivity,
) : Function2<ELKData, ClickData, Unit> {
    override fun invoke(
        elk: ELKData,
        clickData: ClickData,
    ) {
        store.onEvent(AnyClick(navigator, clickData, fragmentManager))
    }
}
