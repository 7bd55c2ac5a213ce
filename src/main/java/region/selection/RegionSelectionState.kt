/*
 * Immutable screen state: the rows to show plus the visibility of the cancel button and of the
 * clear-search icon, compared field by field.
 */
package region.selection

import app.sheet.ViewState

data class RegionSelectionState(
    val cities: List<RegionListEntry>,
    val isCancelButtonVisible: Boolean,
    val isClearTextIconVisible: Boolean
) : ViewState() {
    /**
     * Cities compare with List equality, element by element in order, so two states holding equal
     * rows in the same order are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is RegionSelectionState
                && cities == other.cities
                && isCancelButtonVisible == other.isCancelButtonVisible
                && isClearTextIconVisible == other.isClearTextIconVisible
    }

    override fun hashCode(): Int {
        var result = cities.hashCode()
        result = 31 * result + isCancelButtonVisible.hashCode()
        result = 31 * result + isClearTextIconVisible.hashCode()
        return result
    }

    override fun toString(): String {
        return "State(citiesData=$cities, isCancelButtonVisible=$isCancelButtonVisible, isClearTextIconVisible=$isClearTextIconVisible)"
    }
}
