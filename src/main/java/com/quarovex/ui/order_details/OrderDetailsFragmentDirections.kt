package com.quarovex.ui.order_details

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quarovex.gorzdrav.R

/** OrderDetailsFragment's navigation actions (Safe-Args' class, written by hand). */
object OrderDetailsFragmentDirections {
    fun actionToOrderCode(orderId: Long, displayOrderId: String): NavDirections =
        Directions(R.id.action_to_order_code, Bundle().apply {
            putLong("order_id", orderId)
            putString("display_order_id", displayOrderId)
        })

    private data class Directions(override val actionId: Int, override val arguments: Bundle) : NavDirections
}
