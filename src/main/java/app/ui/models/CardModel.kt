/*
 * Describes a clickable card with a title, description, optional icons and callbacks that do
 * nothing by default.
 */
package app.ui.models

import app.state4.TextValue2

/**
 * Equality includes the callbacks, so cards with identical text but separate lambda instances can
 * compare unequal.
 */
data class CardModel(
    val title: TextValue2,
    val description: TextValue2,
    val leftIcon: RowIcon? = null,
    val rightIconRes: Int = 0,
    val isColoredDescription: Boolean = false,
    val onClickListener: () -> Unit = {},
    val onRightIconClick: (Any?) -> Unit = {},
    val viewId: Int? = null
) {
    override fun toString(): String =
        "Model(title=$title, description=$description, leftIcon=$leftIcon, rightIconRes=$rightIconRes, " +
            "isColoredDescription=$isColoredDescription, onClickListener=$onClickListener, " +
            "onRightIconClick=$onRightIconClick, viewId=$viewId)"
}
