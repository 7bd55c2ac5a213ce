/*
 * Optional text, icon and background colours for a button's selected and unselected states.
 */
package ui.appearance

data class SelectableButtonAppearance(
    val selectedTextColor: Int?,
    val unselectedTextColor: Int?,
    val selectedIconColor: Int?,
    val unselectedIconColor: Int?,
    val selectedBackground: Int?,
    val unselectedBackground: Int?,
)
