/*
 * Builds a popup window's background from a captured bitmap. When kind is 8 and a non-null bitmap
 * arrives, the bitmap and a translucent blackout colour become two layers, and the built drawable
 * is installed on the window. Any other kind, and a null bitmap, change nothing and only return
 * Unit.
 */
package app.ui.lambda

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.view.Window
import app.color.ColorMath
import app.core.LayerBuilder
import common.TintedDrawableItem
import feedback.ui.PlatformResolver
import feedback.ui.PopupFormDialog
import kotlin.jvm.internal.Lambda
import ru.ixrenia.pub.sdk.UxFbColor

/**
 * One lambda type serves ten call sites, selected by kind; the roles of first, second and third
 * depend on kind. Kind 8 (the popup form's backdrop) is here; kinds 0-7, 9 and the last branch
 * (Compose internals and the bottom sheet's backdrop) are in ComposeCallbackLambda.2.kt.
 */
class ComposeCallbackLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            8 -> {
                val bitmap = arg as Bitmap?
                if (bitmap != null) {
                    val activity = first as Activity
                    val config: PlatformResolver = (second as PopupFormDialog).settings
                    val window: Window = third as Window

                    // The bitmap layer is added before the blackout layer, so it comes first in
                    // the layer list.
                    val layerBuilder = LayerBuilder(7, false)
                    val bitmapDrawable = BitmapDrawable(activity.resources, bitmap)
                    val bitmapLayer = TintedDrawableItem(bitmapDrawable)
                    val layers = layerBuilder.layers as ArrayList<Any>
                    layers.add(bitmapLayer)

                    val color: UxFbColor = config.settings.popupUiBlackoutColor
                    val colorValue = color.intValue
                    // Opacity is treated as a percentage and scaled to 0..255, truncating: 50
                    // gives 127.5, which becomes 127, and 120 gives 306, which the clamp below
                    // cuts to 255.
                    val opacity = (config.settings.popupUiBlackoutOpacity * 2.55f).toInt()
                    val clampedOpacity = if (opacity > 255) {
                        255
                    } else if (opacity < 0) {
                        0
                    } else {
                        opacity
                    }

                    // Replaces the colour's alpha with the clamped opacity and keeps its RGB
                    // channels.
                    val blackoutColor = ColorMath.setAlphaComponent(colorValue, clampedOpacity)
                    val colorDrawable = ColorDrawable(blackoutColor)
                    layers.add(TintedDrawableItem(colorDrawable))

                    window.setBackgroundDrawable(layerBuilder.buildDrawable())
                }
                // Unit is returned either way, and a null bitmap leaves the window's background as
                // it was.
                return Unit
            }

            else -> return Unit
        }
    }
}
