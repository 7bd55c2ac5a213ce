/*
 * Implements DrawScope by turning each draw call into a Canvas2 call on drawParams.canvas, paired
 * with a Paint-backed StateHolder prepared for that call. Two holders are cached, one for fill and
 * one for stroke. selectPaint creates them on first use and syncs the stroke geometry.
 * configurePaint (solid color) or buildPaint (brush or image) then rewrites only the color,
 * shader, color filter, blend mode and bitmap filtering that differ from the request. Every call
 * reuses and mutates the same holder for its style, so a returned paint reflects only the latest
 * request for that style.
 */
package app.graphics.draw

import android.graphics.Paint
import android.graphics.Paint.Cap
import android.graphics.Paint.Join
import app.graphics.context.CanvasDrawScopeContext
import app.ui3.ComponentAdapter
import app.util2.LayoutDirection
import render.StateHolder
import ui.geometry.Size2
import ui.graphics.Brush2
import ui.graphics.Color2
import ui.graphics.ColorFilter
import ui.graphics.Painter
import ui.graphics.Path

class CanvasDrawScope : DrawScope {
    override val drawContext = CanvasDrawScopeContext()
    override val fontScale: Float
        get() = drawParams.density.fontScale
    override val density: Float
        get() = drawParams.density.density

    /**
     * Null until the first draw with that style, then created by selectPaint and reused by every
     * later draw with the same style; strokePaint follows the same rule.
     */
    private var fillPaint: StateHolder? = null
    private var strokePaint: StateHolder? = null

    /**
     * Starts with the default density, left-to-right direction and a zero size; fontScale, density
     * and layoutDirection are all read through it.
     */
    private val drawParams: DrawParams = DrawParams().apply {
        density = PaintStyle.defaultDensity
        layoutDirection = LayoutDirection.Ltr
        canvas = UnsupportedPath
        size = Size2(0L)
    }

    override val layoutDirection: LayoutDirection
        get() = drawParams.layoutDirection

    /**
     * Links the context back to this scope and gives it a ComponentAdapter built over the context,
     * before any draw call can run.
     */
    init {
        drawContext.canvasDrawScope = this@CanvasDrawScope
        drawContext.lazyWindow = ComponentAdapter(drawContext,6)
    }

    /**
     * Path draws always pass no color filter and filterFlag 1, so bitmap filtering ends up on for
     * the shared paint.
     */
    override fun drawPath(path: Path, brush: Brush2?, alpha: Float, style: PaintStyle, blendMode: Int) {
        drawParams.canvas.drawPath(
            path,
            buildPaint(
                brush = brush,
                style = style,
                alpha = alpha,
                colorFilter = null,
                blendMode = blendMode,
                filterFlag = 1
            )
        )
    }

    /**
     * Image draws use the fill paint with no brush, so the paint gets the default color, the
     * requested alpha and no shader. The blend mode is fixed at 3 and filterFlag comes from the
     * caller.
     */
    override fun drawPainter(painter: Painter, l: Long, l2: Long, l3: Long, alpha: Float, colorFilter: ColorFilter?, filterFlag: Int) {
        drawParams.canvas.drawImageRect(
            image = painter,
            l = l,
            l2 = l2,
            l3 = l3,
            paint = buildPaint(
                brush = null,
                style = Fill,
                alpha = alpha,
                colorFilter = colorFilter,
                blendMode = 3,
                filterFlag = filterFlag
            )
        )
    }

    // Offsets and sizes are packed: x/width in the high 32 bits, y/height in the low 32 bits
    override fun drawCircle(color: Long, radiusX: Float, radiusY: Float, topLeft: Long, sizeValue: Long, style: PaintStyle) {
        // Unpacks the rectangle and draws a rounded rectangle with the given corner radii at full
        // alpha; for example, topLeft (10, 20) and size (30, 40) give left 10, top 20, right 40
        // and bottom 60.
        drawParams.canvas.drawRoundRect(
            left = Float.fromBits((topLeft shr 32).toInt()),
            top = Float.fromBits((topLeft and 0xffffffffL).toInt()),
            right = Float.fromBits((topLeft shr 32).toInt()) + Float.fromBits((sizeValue shr 32).toInt()),
            bottom = Float.fromBits((topLeft and 0xffffffffL).toInt()) + Float.fromBits((sizeValue and 0xffffffffL).toInt()),
            radiusX = radiusX,
            radiusY = radiusY,
            paint = configurePaint(
                scope = this@CanvasDrawScope,
                color = color,
                style = style,
                alpha = 1.0f,
                blendMode = 3
            )
        )
    }

    override fun drawRect(color: Long, topLeft: Long, sizeValue: Long, alpha: Float, style: PaintStyle, blendMode: Int) {
        // Same unpacking as drawCircle, but here the caller's alpha and blend mode go into the
        // paint.
        drawParams.canvas.drawRect(
            left = Float.fromBits((topLeft shr 32).toInt()),
            top = Float.fromBits((topLeft and 0xffffffffL).toInt()),
            right = Float.fromBits((topLeft shr 32).toInt()) + Float.fromBits((sizeValue shr 32).toInt()),
            bottom = Float.fromBits((topLeft and 0xffffffffL).toInt()) + Float.fromBits((sizeValue and 0xffffffffL).toInt()),
            color = configurePaint(
                scope = this@CanvasDrawScope,
                color = color,
                style = style,
                alpha = alpha,
                blendMode = blendMode
            )
        )
    }

    /**
     * Prepares the cached paint for a plain color, leaving stroke settings to selectPaint.
     */
    private fun configurePaint(scope: CanvasDrawScope, color: Long, style: PaintStyle, alpha: Float, blendMode: Int): StateHolder {
        val paint = scope.selectPaint(style)
        val nativePaint = paint.primary as Paint

        // Alpha scales the color's own alpha rather than replacing it: a color at alpha 0.8 drawn
        // with alpha 0.5 becomes alpha 0.4.
        val finalColor = if (alpha != 1.0f) {
            Color2.withAlpha(color, Color2.alphaOf(color) * alpha)
        } else color

        // The native ARGB int is converted before comparing, and the setter runs only on a
        // mismatch, so repeated draws in one color skip the native call.
        if (!Color2.isEqualTo(Brush2.colorFromArgb(nativePaint.color), finalColor)) {
            paint.setColor2(grey300Primary = finalColor)
        }

        // Drops any shader left by an earlier brush draw on the same holder, so it cannot mask the
        // solid color.
        if (paint.secondary != null) {
            paint.secondary = null
            nativePaint.shader = null
        }

        // Any color filter set by an earlier buildPaint call is removed.
        if (paint.lock != null) {
            paint.setColorFilter2(grey300Primary = null)
        }

        if (paint.mode != blendMode) {
            paint.setBlendMode(blendModeInt = blendMode)
        }

        // Solid-color draws always leave bitmap filtering on.
        if (!nativePaint.isFilterBitmap) {
            nativePaint.isFilterBitmap = true
        }
        return paint
    }

    /**
     * Prepares the cached paint for a brush, or for no brush; unlike configurePaint, it takes a
     * color filter and a filter flag from the caller.
     */
    private fun buildPaint(
        brush: Brush2?,
        style: PaintStyle,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: Int,
        filterFlag: Int
    ): StateHolder {
        val paint = selectPaint(style)
        val nativePaint = paint.primary as Paint

        if (brush != null) {
            // The brush sets up the paint itself from alpha and the current size, so the shader,
            // color and alpha steps in the else branch are skipped.
            brush.applyTo(alpha, size, paint)
        } else {
            if (paint.secondary != null) {
                paint.secondary = null
                nativePaint.shader = null
            }
            // Without a brush the color falls back to Color2.defaultColor, and the requested alpha
            // is applied separately below.
            if (!Color2.isEqualTo(Brush2.colorFromArgb(nativePaint.color), Color2.defaultColor)) {
                paint.setColor2(grey300Primary = Color2.defaultColor)
            }
            // The native alpha is 0..255, so it is scaled to 0..1 before comparing: 255 reads as
            // 1.0 and matches alpha 1.0, while 128 reads as about 0.502.
            if (nativePaint.alpha / 255.0f != alpha) {
                paint.setAlpha2(alpha = alpha)
            }
        }

        // The requested filter is installed even when it is null, which clears a filter left by an
        // earlier draw.
        if (paint.lock != colorFilter) {
            paint.setColorFilter2(grey300Primary = colorFilter)
        }

        if (paint.mode != blendMode) {
            paint.setBlendMode(blendModeInt = blendMode)
        }

        val filterBitmap = nativePaint.isFilterBitmap
        // filterFlag 0 means off and any other value means on; the paint is written only when its
        // current state does not read as the same number.
        if ((if (filterBitmap) 1 else 0) != filterFlag) {
            val shouldFilter = filterFlag != 0
            nativePaint.isFilterBitmap = shouldFilter
        }
        return paint
    }

    /**
     * Returns the one shared holder for the style, creating it on first use.
     */
    private fun selectPaint(style: PaintStyle): StateHolder {
        return when (style) {
            Fill -> {
                if (fillPaint == null) {
                    val holder = Brush2.createStateHolder()
                    // Style 0 is set once at creation and never changed, so this holder stays the
                    // fill paint.
                    holder.setStyle2(b = 0)
                    fillPaint = holder
                }
                fillPaint!!
            }

            is Stroke -> {
                if (strokePaint == null) {
                    val holder = Brush2.createStateHolder()
                    holder.setStyle2(b = 1)
                    strokePaint = holder
                }

                // Width, cap, miter and join are copied from the style on every call, because the
                // shared holder may still carry an earlier stroke's settings; each setter runs
                // only when its value differs.
                strokePaint!!.let { holder ->
                    val nativePaint = holder.primary as Paint

                    val strokeWidth = nativePaint.strokeWidth
                    val styleWidth = style.width
                    if (strokeWidth != styleWidth) {
                        nativePaint.strokeWidth = styleWidth
                    }

                    // Caps map 0 to BUTT, 1 to ROUND and 2 to SQUARE in both directions; any other
                    // style.cap is written as BUTT.
                    val currentCap = when (nativePaint.strokeCap) {
                        Cap.ROUND -> 1
                        Cap.SQUARE -> 2
                        else -> 0
                    }
                    val styleCap = style.cap
                    if (currentCap != styleCap) {
                        nativePaint.strokeCap = when (style.cap) {
                            2 -> Cap.SQUARE
                            1 -> Cap.ROUND
                            else -> Cap.BUTT
                        }
                    }

                    val strokeMiter = nativePaint.strokeMiter
                    val styleMiter = (style.miter)
                    if (strokeMiter != styleMiter) {
                        nativePaint.strokeMiter = styleMiter
                    }

                    // Joins map 0 to MITER, 1 to ROUND and 2 to BEVEL in both directions; any
                    // other style.join is written as MITER.
                    val currentJoin = when (nativePaint.strokeJoin) {
                        Join.ROUND -> 1
                        Join.BEVEL -> 2
                        else -> 0
                    }
                    val styleJoin = style.join
                    if (currentJoin != styleJoin) {
                        nativePaint.strokeJoin = when (style.join) {
                            1 -> Join.ROUND
                            2 -> Join.BEVEL
                            else -> Join.MITER
                        }
                    }
                    holder
                }
            }
        }
    }
}
