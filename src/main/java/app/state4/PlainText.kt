/*
 * A TextValue of literal text; its toString prints as String(text=...).
 */
package app.state4

data class PlainText(val text: String) : TextValue(text) {
    override fun toString(): String = "String(text=$text)"
}
