/*
 * Holds a link and an optional colour; EMPTY has no link and a null colour.
 */
package org.koin.generated.DefaultKy

internal data class WebViewSsoState(
    val link: String,
    val color: Int?
) {
    companion object {
        val EMPTY = WebViewSsoState("", null)
    }
}
