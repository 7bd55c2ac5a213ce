/*
 * Change event that sets a product's counter to an exact count.
 */
package app.state4

data class ChangeCount(
    override val productId: String,
    val count: Int
) : ProductChange()
