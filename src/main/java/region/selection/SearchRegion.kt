/*
 * Intent carrying search text; equality and hash come from the query alone, so equal texts give
 * equal intents.
 */
package region.selection

internal class SearchRegion(val query: String) : RegionIntent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchRegion) return false
        if (query != other.query) return false

        return true
    }

    override fun hashCode(): Int {
        return query.hashCode()
    }

    override fun toString(): String {
        return "SearchRegion(query=$query)"
    }
}
