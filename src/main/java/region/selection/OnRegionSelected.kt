/*
 * Intent carrying the id of a picked region; instances with the same id are equal and share a
 * hash, whatever their identity.
 */
package region.selection

internal class OnRegionSelected(val regionId: String) : RegionIntent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnRegionSelected) return false
        if (regionId != other.regionId) return false

        return true
    }

    override fun hashCode(): Int {
        return regionId.hashCode()
    }

    override fun toString(): String {
        return "OnRegionSelected(regionId=$regionId)"
    }
}
