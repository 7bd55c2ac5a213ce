package com.quarovex.ui.buy_now

import com.google.android.material.tabs.TabLayout
import com.quarovex.gorzdrav.R

/** Fills the tab layout with the stores tabs in tabs.TabItem's order (the map, then the list), when it has none yet. */
internal fun TabLayout.s() {
    if (tabCount > 0) return
    addTab(newTab().setText(R.string.s4stores_tab_map))
    addTab(newTab().setText(R.string.s4stores_tab_list))
}
