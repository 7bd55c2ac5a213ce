package utils

import android.view.View
import app.state4.UiUtils
import app.state4.UiUtils.hideKeyboard

/** A click listener that hides the keyboard before it runs, with the shared click delay of UiUtils. */
fun View.setOnClickListenerWithHideKeyboard(delay: Long, listener: () -> Unit) {
    UiUtils.setClickListenerWithDelay(this, delay) {
        hideKeyboard()
        listener()
    }
}
