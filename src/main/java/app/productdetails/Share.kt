/*
 * A ScreenEvent whose only payload is a url string.
 */
package app.productdetails

internal data class Share(
    val url: String,
) : ScreenEvent()
