package delivery

/** The delivery address of the order check, as its form holds it (each part empty until filled). */
data class DeliveryAddress(
    val city: String = "",
    val region: String = "",
    val street: String = "",
    val house: String = "",
    val entrance: String = "",
    val flat: String = "",
)
