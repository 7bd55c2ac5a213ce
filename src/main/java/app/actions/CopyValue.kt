/*
 * Order button event holding one string value, printed by toString as Copy(value=...).
 */
package app.actions

data class CopyValue(val value: String) : OrderButtonEvent() {
    override fun toString(): String = "Copy(value=$value)"
}
