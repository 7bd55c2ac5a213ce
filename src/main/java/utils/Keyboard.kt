package utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Opens the sheet fully expanded, at the activity's height, with no half-open state. */
fun BottomSheetDialog.setupBottomSheet(activity: Activity) {
    findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let {
        it.layoutParams.height = activity.window.decorView.height
        it.requestLayout()
    }
    behavior.skipCollapsed = true
    behavior.state = BottomSheetBehavior.STATE_EXPANDED
}

/** Shows the soft keyboard for the fragment's focused view. */
fun Fragment.showKeyboard() {
    val focused = view?.findFocus() ?: return
    (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(focused, InputMethodManager.SHOW_IMPLICIT)
}

/** Hides the soft keyboard that [view] opened. */
fun Activity.hideKeyboard(view: View) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

/** Shows the soft keyboard for the activity's focused view. */
fun showKeyboard(activity: Activity) {
    val focused = activity.currentFocus ?: return
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(focused, InputMethodManager.SHOW_IMPLICIT)
}
