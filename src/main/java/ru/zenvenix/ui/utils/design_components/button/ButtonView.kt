/*
 * Text button that can show a leading drawable or a spinning progress indicator in front of its
 * text. Changes to the text, leadIcon or loading all go through updateDisplay, which rebuilds the
 * shown text from the stored raw text. The view is the spinner's drawable callback, so the
 * spinner's animation frames are posted on the view and redraw it.
 */
package ru.zenvenix.ui.utils.design_components.button

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.state4.UiUtils
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import ru.zenvenix.R
import ui.appearance.Qualifiers

class ButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs, 0), Drawable.Callback {

    /**
     * Raw text as last passed to setText; updateDisplay always builds the shown text from this,
     * never from the TextView's current text.
     */
    private var text: CharSequence
    private var spinner: CircularProgressDrawable? = null
    var leadIcon: Int? = null
        set(value) {
            field = value
            updateDisplay()
        }

    var loading: Boolean = false
        set(value) {
            field = value
            updateDisplay()
        }

    init {
        text = super.getText() ?: ""
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.ButtonView, 0, 0)
            // The hasValue check keeps leadIcon null when the attribute is absent, since every
            // assignment to it runs updateDisplay.
            if (typedArray.hasValue(R.styleable.ButtonView_leadIcon)) {
                leadIcon = typedArray.getResourceId(
                    R.styleable.ButtonView_leadIcon,
                    ZERO_VALUE
                )
            }
            typedArray.recycle()
        }
    }

    private fun updateDisplay() {
        // The previous spinner is stopped and dropped first, so a replaced spinner stops
        // scheduling frames on this view.
        spinner?.stop()
        spinner = null
        // Loading wins: with loading true and leadIcon set, only the spinner is shown, at 24 dp
        // square instead of the icon's intrinsic size.
        val icon = when {
            loading -> {
                CircularProgressDrawable(context).apply {
                    strokeWidth = 6f
                    centerRadius = 10f
                    callback = this@ButtonView
                    setColorSchemeColors(ContextCompat.getColor(context, android.R.color.white))
                }.also { it.start(); spinner = it }
            }

            leadIcon != null -> ContextCompat.getDrawable(context, leadIcon!!)

            else -> null
        }

        icon?.let {
            val iconWidth = UiUtils.dpToPx(8)
            when {
                loading -> {
                    val size = UiUtils.dpToPx(24)
                    it.setBounds(ZERO_VALUE, ZERO_VALUE, size, size)
                }

                else -> it.setBounds(ZERO_VALUE, ZERO_VALUE, it.intrinsicWidth, it.intrinsicHeight)
            }

            // The leading space is the one character the span covers, so "Buy" becomes " Buy" with
            // the span over index 0 only.
            val builder = SpannableString(" $text").apply {
                setSpan(
                    Qualifiers(it, iconWidth),
                    0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            super.setText(builder, TextView.BufferType.SPANNABLE)
        } ?: super.setText(text, TextView.BufferType.NORMAL)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        removeCallbacks(what)
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        // when is an absolute uptime, so it is turned into a relative delay; a frame due 16 ms
        // from now is posted with delay 16.
        postDelayed(what, `when` - SystemClock.uptimeMillis())
    }

    override fun invalidateDrawable(who: Drawable) {
        this@ButtonView.invalidate()
    }

    /**
     * TextView's setText(CharSequence) and setText(resource id) also end here, so the raw text is
     * stored and the icon prefix rebuilt instead of the text being shown as given.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        this.text = text ?: ""
        updateDisplay()
    }

    companion object {
        const val ZERO_VALUE = 0
    }
}
