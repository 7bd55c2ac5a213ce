package com.quarovex.ui.items_search_results

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quarovex.gorzdrav.R

/** The search results screen's ways on (written by hand; the build runs no Safe Args). */
object ItemsSearchResultFragmentDirections {
    fun actionToScan(): NavDirections = ActionOnlyNavDirections(R.id.action_to_scan)
}
