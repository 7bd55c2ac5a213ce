/*
 * A text span that switches a TextPaint between fill and stroke drawing according to a PaintStyle.
 * For strokes it also copies width, miter, join and cap.
 */
package text.style

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import app.graphics.draw.Fill
import app.graphics.draw.PaintStyle
import app.graphics.draw.Stroke

class StrokeStyleSpan(private val drawStyle: PaintStyle) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(paint: TextPaint?) {
        // A null paint is left untouched.
        paint?.run {
            when (drawStyle) {
                // Fill changes only the style, so the stroke settings already on the paint stay as
                // they were.
                Fill -> this.style = Paint.Style.FILL

                is Stroke -> {
                    this.style = Paint.Style.STROKE
                    strokeWidth = drawStyle.width
                    strokeMiter = drawStyle.miter
                    // Join and cap arrive as ints 0 to 2. Any other value falls back to MITER or
                    // BUTT, so a join of 5 gives MITER.
                    strokeJoin =
                        when (drawStyle.join) {
                            0 -> Paint.Join.MITER
                            1 -> Paint.Join.ROUND
                            2 -> Paint.Join.BEVEL
                            else -> Paint.Join.MITER
                        }
                    strokeCap =
                        when (drawStyle.cap) {
                            0 -> Paint.Cap.BUTT
                            1 -> Paint.Cap.ROUND
                            2 -> Paint.Cap.SQUARE
                            else -> Paint.Cap.BUTT
                        }
                    // Clears any path effect on the paint so it cannot alter the stroke outline.
                    pathEffect = null
                }
            }
        }
    }
}
