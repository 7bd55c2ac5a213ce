package common

import android.view.View
import app.state4.UiUtils

/** A click listener that drops taps for [delay] ms after the last one (UiUtils.setClickListenerWithDelay). */
fun View.onClick(delay: Long, action: () -> Unit) = UiUtils.setClickListenerWithDelay(this, delay, action)
