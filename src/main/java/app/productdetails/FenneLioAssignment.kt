/*
 * A ProductDetailsEvent whose only payload is an id string.
 */
package app.productdetails

internal data class FenneLioAssignment(
    val id: String,
) : ProductDetailsEvent()
