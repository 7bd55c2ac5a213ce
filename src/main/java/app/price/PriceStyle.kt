package app.price

import app.state4.ColorValue2

/**
 * How a line loader bar is drawn: [weight] is the filled share of 100, the filled part and the zero
 * point take [rootColor] and the unfilled part [titleColor] (see LineLoaderView.setLoaderState).
 */
data class PriceStyle(
    val weight: Float,
    val rootColor: ColorValue2,
    val titleColor: ColorValue2
)
