package app.checkout2

/**
 * Its id is a String. HomeViewModel builds it from an order id with toString().
 */
data class OrderDetail(val id: String) : AddressAction()
