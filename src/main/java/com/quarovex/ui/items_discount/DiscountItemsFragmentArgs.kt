package com.quarovex.ui.items_discount

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quarovex.valueobject.DiscountType

/** DiscountItemsFragment's arguments (Safe-Args' class, written by hand: the build runs no Safe-Args). */
data class DiscountItemsFragmentArgs(val type: DiscountType, val title: String) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): DiscountItemsFragmentArgs {
            bundle.classLoader = DiscountItemsFragmentArgs::class.java.classLoader
            return DiscountItemsFragmentArgs(
                bundle.getParcelable<DiscountType>("type") ?: throw IllegalArgumentException("Argument \"type\" is missing"),
                bundle.getString("title") ?: ""
            )
        }
    }
}
