package app.extensions

import android.app.Activity

/**
 * The height a full-height bottom sheet takes (BannersBottomSheet sets its root to it): the activity window's
 * content height, or the display's height before the window is laid out.
 */
fun getBottomSheetHeight(activity: Activity): Int {
    val content = activity.window.decorView.height
    return if (content > 0) content else activity.resources.displayMetrics.heightPixels
}
