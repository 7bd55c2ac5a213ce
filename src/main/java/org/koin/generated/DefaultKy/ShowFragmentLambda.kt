/*
 * Acts as a two-argument callback that wraps each ELKData and ClickData, plus an activity fetched
 * from the supplier at call time, in an ElkWidgetAction for analytics.onEvent.
 */
package org.koin.generated.DefaultKy

import androidx.fragment.app.FragmentActivity
import kotlin.jvm.functions.Function2
import sid.sdk.ui.models.root.ELKData

class ShowFragmentLambda(
    val analytics: DataSourceHolder,
    val activity: () -> FragmentActivity
) : Function2<ELKData, ClickData, Unit> {
    override fun invoke(data: ELKData, clickData: ClickData) {
        analytics.onEvent(ElkWidgetAction(data, clickData, activity.invoke()))
    }
}
