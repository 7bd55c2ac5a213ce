package io

import android.os.Bundle
import androidx.navigation.NavArgs

/** OrderDetailsFragment's arguments (Safe-Args' class, written by hand: the build runs no Safe-Args). */
data class OrderDetailsFragmentArgs(val displayOrderId: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderDetailsFragmentArgs =
            OrderDetailsFragmentArgs(
                bundle.getString("display_order_id") ?: throw IllegalArgumentException("Argument \"display_order_id\" is missing")
            )
    }
}
