/*
 * Cart snapshot that is both Serializable and Parcelable; its summary totals are recomputed from
 * the product list on each read.
 */
package com.quarovex.clean.domain.models

import android.os.Parcelable

import com.quarovex.valueobject.CartSummary

import kotlinx.parcelize.Parcelize

import java.io.Serializable

@Parcelize
data class Cart(
        val id: String,
        val promocode: String?,
        val bannerUrl: String?,
        val bonuses: Double?,
        val alertMsg: String?,
        val products: List<Product>,
        val recipes: List<Recipe>,
        val recipesError: String?,
) : Serializable, Parcelable {

    // Totals over all products; the crossed price falls back to the regular price.
    val cartSummary: CartSummary
        get() {
            // Example: price 10 with no crossed price and quantity 3, plus price 5, crossed 8,
            // quantity 1, give quantity 4, positions 2, price 35, priceCrossed 38.
            val quantity = products.sumOf { it.quantity }
            // Counts lines, not units.
            val positions = products.size
            val price = products.sumOf { it.price * it.quantity }
            val priceCrossed = products.sumOf { (it.priceCrossed ?: it.price) * it.quantity }
            return CartSummary(quantity, positions, promocode, price, priceCrossed)
        }
}
