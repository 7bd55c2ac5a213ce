/*
 * Effect carrying the payment page url; toString prints it as WebView.
 */
package app.checkout

internal data class OpenWebViewAction(val url: String) : CheckoutEffect() {
    override fun toString(): String = "WebView(url=$url)"
}
