package app.state4

import android.graphics.drawable.Drawable

/**
 * A drawable that is already at hand.
 */
data class DrawableImage(val drawable: Drawable) : ImageValue()
