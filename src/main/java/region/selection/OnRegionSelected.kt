package region.selection

/**
 * Intent carrying the chosen region id. Two instances are equal exactly when their ids match.
 */
internal class OnRegionSelected(val regionId: String) : RegionIntent() {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is OnRegionSelected) return false
        if (regionId != o.regionId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = regionId.hashCode()
        return result
    }

    override fun toString(): String {
        return "OnRegionSelected(regionId=$regionId)"
    }
}
