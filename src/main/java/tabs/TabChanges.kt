package tabs

import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import reactivecircus.flowbinding.material.TabLayoutSelectionEvent
import reactivecircus.flowbinding.material.tabSelectionEvents

/** The tab selected, each time the selection changes (and the selected one when collection starts). */
fun TabLayout.selectedTabChanges(): Flow<TabLayoutSelectionEvent.TabSelected> =
    tabSelectionEvents().filterIsInstance<TabLayoutSelectionEvent.TabSelected>()
