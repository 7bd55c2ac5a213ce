/*
 * Window-insets listener that records in a shared boolean holder whether inset type 8 is visible,
 * then lets the view apply the insets as usual.
 */
package app.main

import android.view.View
import android.view.WindowInsets
import kotlin.jvm.internal.Ref
import androidx.core.view.WindowInsetsCompat

/** Keeps [flagRef] in sync with the visibility of inset type 8. */
class InsetsListener(
    @JvmField val flagRef: Ref.BooleanRef
) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        val currentInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, view)
        val hasIme = currentInsets.isVisible(8)
        // Net effect: element ends equal to the visibility, and it is written false only when it
        // was true.
        if (hasIme) {
            flagRef.element = true
        } else if (flagRef.element) {
            flagRef.element = false
        }
        return view.onApplyWindowInsets(insets)
    }
}
