/*
 * Cart screen view state: isAuthorizedCache is fixed, while the other fields are var.
 */
package app.cart

import app.sheet.ViewState

data class State(
    val isAuthorizedCache: Boolean,
    var isEmpty: Boolean,
    var deliveryType: FulfillmentType,
    var data: List<Any>
) : ViewState()
