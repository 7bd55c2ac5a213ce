/*
 * Order button event holding a phone string, printed by toString as OnCall(phone=...).
 */
package app.actions

data class OnCallPhone(val phone: String) : OrderButtonEvent() {
    override fun toString(): String = "OnCall(phone=$phone)"
}
