/*
 * A text view that draws its text and first compound drawable rotated a quarter turn
 * counterclockwise. Measurement swaps width and height, so the layout fits the rotated box that
 * onDraw paints into.
 */
package com.quarovex.clean.presentation.customViews

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class VerticalTextView(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(context, attrs) {

    override fun onDraw(canvas: Canvas) {
        canvas.save()

        val textColor = currentTextColor
        // onDraw never calls super, so the layout's paint needs the current color and state set
        // here.
        paint.color = textColor
        paint.drawableState = drawableState

        val compoundDrawables = compoundDrawables
        val drawableLeft = compoundDrawables.getOrNull(0)

        // Draw the text rotated by -90 degrees so it reads bottom-to-top
        canvas.translate(0f, this.height.toFloat())
        canvas.rotate(-90f)
        canvas.translate(compoundPaddingLeft.toFloat(), extendedPaddingTop.toFloat())
        layout.draw(canvas)
        canvas.restore()

        canvas.save()

        canvas.translate(0f, this.height.toFloat())
        canvas.rotate(-90f)

        if (drawableLeft != null) {

            // After rotation, canvas y runs across the view's width, so this centers the drawable
            // there: width 100, intrinsicWidth 24 gives top 38, bottom 62.
            val horizontalOffset = width / 2 - drawableLeft.intrinsicWidth / 2
            val top = horizontalOffset
            val bottom = horizontalOffset + drawableLeft.intrinsicWidth
            val left = paddingRight
            val right = left + drawableLeft.intrinsicHeight

            drawableLeft.setBounds(left, top, right, bottom)
            drawableLeft.draw(canvas)
        }

        canvas.restore()
    }

    // Measure with swapped dimensions since the content is rotated
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        // Swaps the measured size back.
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

}
