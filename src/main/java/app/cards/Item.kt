package app.cards

import app.state4.Res
import app.state4.TextValue2
import app.state4.ImageValue

/**
 * A row of the payment cards sheet (CardsAdapter mode 0). Immutable data class; equality compares all four fields.
 */
data class Item(
    val id: String,
    val image: ImageValue,
    val text: TextValue2,
    val endDrawable: Res,
)
