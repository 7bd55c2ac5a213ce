package app.cards

import app.state4.Res
import app.state4.TextValue2
import app.state4.UiUtils

/**
 * Immutable data class; equality compares all four fields.
 */
data class Item(
    val id: String,
    val image: UiUtils,
    val text: TextValue2,
    val endDrawable: Res,
)
