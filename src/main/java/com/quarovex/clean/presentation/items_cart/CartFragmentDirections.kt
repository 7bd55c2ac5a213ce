package com.quarovex.clean.presentation.items_cart

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quarovex.gorzdrav.R

/** The navigation actions of CartFragment (Safe-Args' class, written by hand: the build runs no Safe-Args). */
object CartFragmentDirections {
    fun actionToCatalog(): NavDirections = ActionOnlyNavDirections(R.id.action_to_catalog)

    fun actionToSearch(): NavDirections = ActionOnlyNavDirections(R.id.action_to_search)
}
