package app.state4

import android.app.Activity

/** The system status bar's height in pixels (the platform's status_bar_height dimension), 0 when it has none. */
fun getStatusBarHeight(activity: Activity): Int {
    val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
}
