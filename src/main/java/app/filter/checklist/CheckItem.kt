package app.filter.checklist

/** A row of the filter's check list (FilterCheckListBottomSheetFragment): one value of the filter and whether it is chosen. */
data class CheckItem(@JvmField val title: String, @JvmField val checked: Boolean)
