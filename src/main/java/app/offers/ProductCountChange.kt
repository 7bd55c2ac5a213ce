/*
 * An OfferResultBase action that carries a single AddProductToCart model.
 */
package app.offers

import app.domain.checkout.AddProductToCart

data class ProductCountChange(val model: AddProductToCart) : OfferResultBase()
