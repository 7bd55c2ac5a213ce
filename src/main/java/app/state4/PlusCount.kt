/*
 * Change event carrying a count to add to a product's counter.
 */
package app.state4

data class PlusCount(
    override val productId: String,
    val count: Int
) : ProductChange()
