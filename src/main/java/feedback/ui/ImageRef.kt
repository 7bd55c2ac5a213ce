package feedback.ui

import android.graphics.Bitmap

/** One image attached to a form's screenshot field: its bitmap and where it came from. */
class ImageRef(@JvmField val bitmap: Bitmap, @JvmField val type: Type) {
    /** A capture of the app's window, or an image picked from the device. */
    enum class Type { SCREENSHOT, IMAGE }
}
