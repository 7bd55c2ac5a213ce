package insets

import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment

/**
 * The screen draws under no window inset of its own: its root keeps zero paddings whatever insets the
 * window hands it (the activity's bars pad around the nav host).
 */
fun Fragment.applyZeroPaddings() {
    ViewCompat.setOnApplyWindowInsetsListener(requireView()) { view, insets ->
        view.setPadding(0, 0, 0, 0)
        insets
    }
}
