/*
 * Fragment-base value pairing a product id with its bundle flag.
 */
package app.productselection.ui

data class DetailsCard(
    val productId: String,
    val isBundle: Boolean
) : ProductCollectionFragmentBase()
