/*
 * Navigation result carrying a phone number. Equality, hash code and string form all use only
 * phone, so two instances with equal numbers compare equal.
 */
package app.events3

class ActionDial(
    val phone: String,
) : NavigationResult() {

    override fun hashCode(): Int {
        return phone.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionDial) return false

        if (phone != other.phone) return false

        return true
    }

    override fun toString(): String {
        return "ActionDial(phone=$phone)"
    }
}
