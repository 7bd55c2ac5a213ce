package om

/** One line of a purchase report: prices and sums as text, as the report sends them. */
data class PurchaseItem(
    val id: String,
    val name: String,
    val oldPrice: String,
    val price: String,
    val quantity: Int,
    val sumPrice: String,
)
