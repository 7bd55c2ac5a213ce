@file:JvmName("StatusBar")

package app.ui

import android.app.Activity
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Paints the status bar with the given colour resource (MainActivity passes grey_0, its background). */
fun Activity.applyStatusBar(@ColorRes colorRes: Int) {
    @Suppress("DEPRECATION")
    window.statusBarColor = ContextCompat.getColor(this, colorRes)
}
