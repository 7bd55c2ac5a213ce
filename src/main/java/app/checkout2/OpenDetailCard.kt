/*
 * A home action that carries a product id and whether it is a bundle.
 */
package app.checkout2

data class OpenDetailCard(
    val id: String,
    val isBundle: Boolean
) : HomeAction()
