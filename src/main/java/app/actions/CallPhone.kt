/*
 * Order action holding a phone string; toString prints it as Call(phone=...).
 */
package app.actions

data class CallPhone(val phone: String) : OrderAction() {
    override fun toString(): String = "Call(phone=$phone)"
}
