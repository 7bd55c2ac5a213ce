package uikit

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Pixels for dp at the system density, truncated. */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

@JvmName("intDpToPx")
fun Int.dpToPx(): Int = dpToPx(this)

/** Runs listener on a click, dropping further clicks on this view for delay ms after it. */
fun View.setClickListenerWithDelay(delay: Long, listener: () -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= delay) {
            last = now
            listener()
        }
    }
}

fun View.setOnClickListenerWithDelay(delay: Long, listener: () -> Unit) = setClickListenerWithDelay(delay, listener)

fun View.setDebouncedOnClickListener(delay: Long, listener: () -> Unit) = setClickListenerWithDelay(delay, listener)

fun colorStateListOf(@ColorInt color: Int): ColorStateList = ColorStateList.valueOf(color)

/** Start and end compound drawables (top and bottom cleared), tinted with tintRes when given. */
fun TextView.setCompoundDrawables(start: Drawable?, end: Drawable?, @ColorRes tintRes: Int? = null) {
    setCompoundDrawablesRelative(start, null, end, null)
    tintRes?.let { res ->
        val filter = PorterDuffColorFilter(ContextCompat.getColor(context, res), PorterDuff.Mode.SRC_IN)
        compoundDrawablesRelative.forEach { it?.colorFilter = filter }
    }
}

/** Sets the view's margins; does nothing when its layout params have none. */
fun uiMargins(view: View, start: Int, top: Int, end: Int, bottom: Int) {
    (view.layoutParams as? MarginLayoutParams)?.apply {
        marginStart = start
        topMargin = top
        marginEnd = end
        bottomMargin = bottom
        view.requestLayout()
    }
}
