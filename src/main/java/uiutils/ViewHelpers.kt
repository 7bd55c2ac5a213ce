package uiutils

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.core.content.ContextCompat
import uikit.setClickListenerWithDelay as delayedClick

fun dpToPx(dp: Int): Int = uikit.dpToPx(dp)

/** The drawable, tinted with color and sized to a size-by-size square when those are given. */
fun Context.getTintedDrawable(
    @DrawableRes drawableRes: Int,
    @ColorInt tint: Int? = null,
    @Px size: Int? = null,
): Drawable? = ContextCompat.getDrawable(this, drawableRes)?.mutate()?.apply {
    tint?.let { setTint(it) }
    size?.let { setBounds(0, 0, it, it) }
}

/** Compound drawables, tinted with the colour resource tint when given; one without bounds is shown at its intrinsic size. */
fun TextView.setDrawables(
    start: Drawable? = null,
    top: Drawable? = null,
    end: Drawable? = null,
    bottom: Drawable? = null,
    @ColorRes tint: Int? = null,
) {
    listOf(start, top, end, bottom).forEach {
        if (it != null && it.bounds.isEmpty) it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
    }
    tint?.let { res -> listOf(start, top, end, bottom).forEach { it?.setTint(ContextCompat.getColor(context, res)) } }
    setCompoundDrawablesRelative(start, top, end, bottom)
}

fun View.setMargins(start: Int, top: Int, end: Int, bottom: Int) = uikit.uiMargins(this, start, top, end, bottom)

/** Changes only the margins given; the others keep their current values. */
fun View.setMarginsWithDefaults(
    left: Int = (layoutParams as? MarginLayoutParams)?.marginStart ?: 0,
    top: Int = (layoutParams as? MarginLayoutParams)?.topMargin ?: 0,
    right: Int = (layoutParams as? MarginLayoutParams)?.marginEnd ?: 0,
    bottom: Int = (layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0,
) = setMargins(left, top, right, bottom)

fun View.setClickListenerWithDelay(delay: Long, listener: () -> Unit) = delayedClick(delay, listener)
