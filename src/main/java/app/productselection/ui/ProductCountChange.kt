/*
 * Event carrying the AddProductToCart request that kind 1 of the action lambda passes to the cart.
 */
package app.productselection.ui

import app.domain.checkout.AddProductToCart

data class ProductCountChange(val model: AddProductToCart) : ProductSelectionBase()
