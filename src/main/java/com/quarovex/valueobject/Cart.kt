/*
 * A cart as parsed by Gson, which can travel in Intents or Bundles as a Parcelable or
 * Serializable. Only id and items are non-nullable. Recipes, promocode, bonuses and messages may
 * be absent.
 */
package com.quarovex.valueobject

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Parcelize writes only the constructor properties, so cartSummary is not stored and is rebuilt
 * from items after unparceling.
 */
@Parcelize
class Cart(

        @SerializedName("id")
        val id: String,

        @SerializedName("promocode")
        val promocode: String?,

        @SerializedName("banner_url")
        val bannerUrl: String?,

        @SerializedName("bonuses")
        val bonuses: Double?,

        @SerializedName("alert_msg")
        val alertMsg: String?,

        @SerializedName("items")
        val items: List<Item>,

        @SerializedName("recipes")
        val recipes: List<Recipe>?,

        @SerializedName("recipes_error")
        val recipesError: String?

) : Serializable, Parcelable {

        /**
         * Recomputed from items on each access. Items without a crossed price count at their own
         * price. Example: 2 at 100 (crossed 120) plus 1 at 50 gives quantity 3, skuQuantity 2,
         * amount 250, amountCrossed 290.
         */
        val cartSummary: CartSummary
                get() = CartSummary(
                        quantity = items.map { it.quantity }.sum(),
                        skuQuantity = items.size,
                        amount = items.map { it.price * it.quantity }.sum(),
                        amountCrossed = items.map { (it.priceCrossed ?: it.price) * it.quantity }.sum(),
                        promocode = promocode
                )
}
