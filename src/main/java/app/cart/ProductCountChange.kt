/*
 * Cart intent carrying an AddProductToCart model; equality, hash and text form all derive from
 * that model alone, so two instances with equal models compare equal.
 */
package app.cart

import app.domain.checkout.AddProductToCart

class ProductCountChange(val model: AddProductToCart) : CartIntent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductCountChange) return false
        if (model != other.model) return false
        return true
    }

    override fun hashCode(): Int {
        return model.hashCode()
    }

    override fun toString(): String {
        return "ProductCountChange(model=$model)"
    }
}
