/*
 * Cart entry pairing a numeric item id with its quantity.
 */
package com.quarovex.clean.domain.models

data class CartItem(val id: Long, val quantity: Int)
