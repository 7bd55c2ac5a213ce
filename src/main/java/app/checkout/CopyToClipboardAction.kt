/*
 * Carries the text to copy; toString shortens the name to Copy.
 */
package app.checkout

internal data class CopyToClipboardAction(val value: String) : CheckoutState() {
    override fun toString(): String = "Copy(value=$value)"
}
