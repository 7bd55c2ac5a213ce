package orderstatus

import android.graphics.drawable.Drawable
import app.state4.ColorValue2

/** What an order status badge shows: text, its colour, background, icon and spacing. */
data class OrderStatusModel(
    val text: CharSequence,
    val textColor: ColorValue2,
    val background: Drawable?,
    val iconUrl: String?,
    val spacing: Spacing,
) {
    /** Padding in px (height left, width right, offset top and bottom) and text size in sp. */
    data class Spacing(val height: Int, val width: Int, val offset: Int, val scale: Float)
}
