/*
 * A ProductDetailsClickEvent whose only payload is the id string.
 */
package app.productdetails

data class AnalogsAll(
    val id: String,
) : ProductDetailsClickEvent()
