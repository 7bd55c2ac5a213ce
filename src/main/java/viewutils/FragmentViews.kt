package viewutils

import android.view.View
import androidx.fragment.app.Fragment
import app.state4.UiUtils

/** Taps closer than [delayMillis] to the previous one are ignored (UiUtils.setClickListenerWithDelay). */
fun View.setOnDebouncedClickListener(delayMillis: Long, action: () -> Unit) =
    UiUtils.setClickListenerWithDelay(this, delayMillis) { action() }

/** Asks for the location permissions; [callback] gets true when at least one of them is granted. */
fun Fragment.requestLocationPermission(callback: (Boolean) -> Unit) {
    val onStatuses: (Map<String, Boolean>) -> Unit = { statuses -> callback(statuses.values.any { it }) }
    with(UiUtils) { requestLocationPermission(onStatuses) }
}
