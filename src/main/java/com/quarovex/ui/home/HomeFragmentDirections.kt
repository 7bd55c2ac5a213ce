package com.quarovex.ui.home

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quarovex.gorzdrav.R
import com.quarovex.valueobject.DiscountType

/** The navigation actions of HomeFragment (Safe-Args' class, written by hand: the build runs no Safe-Args). */
object HomeFragmentDirections {
    fun actionToCategories(): NavDirections = ActionOnlyNavDirections(R.id.action_to_categories)

    fun actionToCart(): NavDirections = ActionOnlyNavDirections(R.id.action_to_cart)

    fun actionToScan(): NavDirections = ActionOnlyNavDirections(R.id.action_to_scan)

    fun actionToSearch(): NavDirections = ActionOnlyNavDirections(R.id.action_to_search)

    fun actionToConsultation(code: String, name: String): NavDirections =
        Directions(R.id.action_to_consultation, Bundle().apply {
            putString("code", code)
            putString("name", name)
        })

    fun actionToDiscount(type: DiscountType, title: String): NavDirections =
        Directions(R.id.action_to_discount, Bundle().apply {
            putParcelable("type", type)
            putString("title", title)
        })

    private data class Directions(override val actionId: Int, override val arguments: Bundle) : NavDirections
}
