/*
 * Checkout section with an optional title, description, and plain and crossed totals over its
 * items, parsed by Gson and Parcelable.
 */
package com.quarovex.valueobject

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import diff.DiffItem
import kotlinx.parcelize.Parcelize

@Parcelize
class CheckoutItemSection(

        @SerializedName(value = "title")
        val title: ItemSectionTitle?,

        @SerializedName(value = "descr")
        val description: String?,

        @SerializedName(value = "amount")
        val amount: Double?,

        @SerializedName(value = "amount_crossed")
        val amountCrossed: Double?,

        @SerializedName(value = "items")
        val items: List<Item>

) : DiffItem<CheckoutItemSection>, Parcelable {

        /**
         * Both checks return false, so a diff built on them treats every section as removed and
         * re-added, never as one item updated in place.
         */
        override fun areItemsTheSame(other: CheckoutItemSection) = false

        override fun areContentsTheSame(other: CheckoutItemSection) = false

        override fun getChangePayload(oldItem: CheckoutItemSection, newItem: CheckoutItemSection): Any? = null

}
