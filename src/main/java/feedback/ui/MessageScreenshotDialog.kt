package feedback.ui

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import ru.ixrenia.sdk.R

/**
 * Asks before a screenshot card is removed: [mode] 2 for a capture of the window, 1 for an image picked from the
 * device; the positive button runs [onAction], either button closes the dialog.
 */
class MessageScreenshotDialog(activity: Activity) : Dialog(activity) {
    var mode = 0
    var onAction: Function0<Any?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.feedback_form_message_screenshot_layout)
        requireViewById<TextView>(R.id.feedbackFormMessageScreenshotLayoutPositiveButton).setOnClickListener {
            onAction?.invoke()
            dismiss()
        }
        requireViewById<TextView>(R.id.feedbackFormMessageScreenshotLayoutNegativeButton).setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        requireViewById<TextView>(R.id.feedbackFormMessageScreenshotLayoutTitleTextView).setText(
            if (mode == 2) R.string.feedback_screenshot_remove_screenshot else R.string.feedback_screenshot_remove_image
        )
    }
}
