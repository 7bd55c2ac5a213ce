package app.checkout2

/**
 * Its id is a String. CheckoutViewModel builds it from an order id with toString().
 */
data class OrderDetail(val id: String) : AddressAction()
