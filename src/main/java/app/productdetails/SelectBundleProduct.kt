/*
 * A ProductDetailsClickEvent whose only payload is an id string.
 */
package app.productdetails

data class SelectBundleProduct(
    val id: String,
) : ProductDetailsClickEvent()
