/*
 * Draws a barcode scanner overlay: a translucent white mask over the whole view with a centered
 * rounded frame cut out of it, then a rounded outline whose color follows scanStatus. The mask and
 * the cut are drawn in an offscreen layer, so the CLEAR mode erases only the mask and not what
 * lies beneath the view. Setting scanStatus triggers a redraw. onDraw does not call the
 * superclass, so this drawing replaces ViewfinderView's own.
 */
package ru.zenvenix.ui.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.journeyapps.barcodescanner.ViewfinderView
import uikit.dpToPx
import ru.zenvenix.R
import ui.state.ResultState

class CustomViewfinderView(context: Context, attrs: AttributeSet?) : ViewfinderView(context, attrs) {

    private val maskPaint = Paint().apply {
        // #B3FFFFFF is white with alpha 0xB3, roughly 70% opaque.
        color = Color.parseColor("#B3FFFFFF")
        style = Paint.Style.FILL
    }

    private val defaultCornerPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.scan_default_corner_color)
        style = Paint.Style.STROKE
        strokeWidth = 6f
        isAntiAlias = true
    }

    private val successCornerPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.scan_success_corner_color)
        style = Paint.Style.STROKE
        strokeWidth = 6f
        isAntiAlias = true
    }

    private val errorCornerPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.scan_error_corner_color)
        style = Paint.Style.STROKE
        strokeWidth = 6f
        isAntiAlias = true
    }

    var scanStatus: ResultState = ResultState.DEFAULT
        set(value) {
            field = value
            invalidate()
        }

    private val cornerRadius = 24f

    /**
     * The frame size is fixed and not clamped to the view, so on a view narrower than 343dp the
     * frame runs past the edges.
     */
    private val frameWidth = 343.dpToPx()
    private val frameHeight = 200.dpToPx()

    override fun onDraw(canvas: Canvas) {
        val width = width
        val height = height

        // Integer math, for example width 1080 and frameWidth 1029: left is 540 - 514 = 26 and
        // right is 540 + 514 = 1054.
        val frameLeft = (width / 2) - (frameWidth / 2)
        val frameTop = (height / 2) - (frameHeight / 2)
        val frameRight = (width / 2) + (frameWidth / 2)
        val frameBottom = (height / 2) + (frameHeight / 2)

        val frameRect = RectF(
            frameLeft.toFloat(),
            frameTop.toFloat(),
            frameRight.toFloat(),
            frameBottom.toFloat(),
        )

        // The offscreen layer keeps the CLEAR draw confined to the mask; restoreToCount composites
        // the result back onto the canvas.
        val saveCount = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)

        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), maskPaint)

        // вырезаем рамку сканера из затемнения
        val clearPaint = Paint().apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
        canvas.drawRoundRect(frameRect, cornerRadius, cornerRadius, clearPaint)

        clearPaint.xfermode = null

        canvas.restoreToCount(saveCount)

        val cornerPaint = when (scanStatus) {
            ResultState.SUCCESS -> successCornerPaint
            ResultState.ERROR -> errorCornerPaint
            ResultState.DEFAULT -> defaultCornerPaint
        }

        // The outline is drawn after the layer is restored, so CLEAR does not affect it.
        canvas.drawRoundRect(frameRect, cornerRadius, cornerRadius, cornerPaint)
    }
}
