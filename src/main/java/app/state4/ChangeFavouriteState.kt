/*
 * Change event carrying an isAdded flag for one product.
 */
package app.state4

data class ChangeFavouriteState(
    override val productId: String,
    val isAdded: Boolean
) : ProductChange()
