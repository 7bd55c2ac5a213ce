package com.quarovex.ui.buy_now

import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quarovex.gorzdrav.R

/** The buy-now screen's navigation actions (written by hand; the build runs no Safe Args). */
object BuyNowFragmentDirections {

    /** The address search, starting from the address shown. */
    fun actionToAddress(address: String?): NavDirections = object : NavDirections {
        override val actionId = R.id.action_to_address
        override val arguments = bundleOf("address" to address)
    }

    fun actionToStores(): NavDirections = ActionOnlyNavDirections(R.id.action_to_stores)
}
