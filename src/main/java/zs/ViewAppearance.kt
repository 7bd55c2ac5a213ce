package zs

/** AddressStoreView's colours: a null group or colour leaves that part of the view as the layout draws it. */
data class ViewAppearance(
    val select: SelectAppearance?,
    val arrow: ArrowAppearance?,
)

/** The "select a store" prompt's colours. */
data class SelectAppearance(
    val background: Int?,
    val textColor: Int?,
    val arrowRightTintColor: Int?,
)

/** The filled address block's colours. */
data class ArrowAppearance(
    val labelTextColor: Int?,
    val labelBackground: Int?,
    val arrowRightTintColor: Int?,
    val arrowRightBackground: Int?,
    val addressTextColor: Int?,
    val nameTextColor: Int?,
)
