package com.quarovex.ui.orders

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quarovex.gorzdrav.R

/** The orders host's ways on (written by hand; the build runs no Safe Args). */
object OrdersFragmentHostDirections {
    fun actionOrdersFragmentHostToProfile(): NavDirections = ActionOnlyNavDirections(R.id.action_ordersFragmentHost_to_profile)

    fun actionOrdersFragmentHostToPrescriptionPreferences(): NavDirections =
        ActionOnlyNavDirections(R.id.action_ordersFragmentHost_to_prescriptionPreferences)
}
