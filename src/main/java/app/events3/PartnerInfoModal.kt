/*
 * Navigation result carrying a description text. equals, hashCode and toString all use only
 * description, so equal texts give equal results.
 */
package app.events3

class PartnerInfoModal(
    val description: String,
) : NavigationResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PartnerInfoModal) return false

        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        return description.hashCode()
    }

    override fun toString(): String {
        return "PartnerInfoModal(description=$description)"
    }
}
