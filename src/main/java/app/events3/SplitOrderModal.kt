/*
 * Navigation result identified by a store id. Two instances with the same storeId are equal and
 * share a hash code.
 */
package app.events3

class SplitOrderModal(
    val storeId: String,
) : NavigationResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SplitOrderModal) return false

        if (storeId != other.storeId) return false

        return true
    }

    override fun hashCode(): Int {
        return storeId.hashCode()
    }

    override fun toString(): String {
        return "SplitOrderModal(storeId=$storeId)"
    }
}
