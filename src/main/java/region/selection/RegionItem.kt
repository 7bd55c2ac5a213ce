/*
 * One selectable region row in the list, holding its id, its display name and whether it is the
 * stored region.
 */
package region.selection

internal class RegionItem(
    val regionId: String,
    val regionName: String,
    val isSelected: Boolean
) : RegionListEntry() {
    /**
     * Equality checks all three fields, so the same region with isSelected flipped counts as a
     * different item.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegionItem) return false
        if (regionId != other.regionId) return false
        if (regionName != other.regionName) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = regionId.hashCode()
        result = 31 * result + regionName.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun toString(): String {
        return "Region(regionId=$regionId, regionName=$regionName, isSelected=$isSelected)"
    }
}
