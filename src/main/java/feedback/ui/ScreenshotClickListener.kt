/*
 * Handles clicks on screenshot views, reading the ImageRef from the clicked view's tag. Action 0
 * opens the owner's message screenshot dialog in a mode chosen by the screenshot's type. Any other
 * action opens the preview dialog, refreshes its pages and caption, and jumps to the clicked
 * screenshot.
 */
package feedback.ui

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.callbacks.DialogCallback
import logging.Logger

class ScreenshotClickListener(private val ratingHost: ScreenshotListController, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when(action) {
            0 -> {

                val handler = ratingHost.callbacks
                // The view's tag must be an ImageRef; any other tag throws ClassCastException.
                val screenshot = v.tag as ImageRef
                val owner = handler.owner
                val dialog = owner.messageScreenshotDialog.get() as MessageScreenshotDialog
                // Ordinal 0 selects mode 2 and ordinal 1 selects mode 1; both get the same
                // callback. Any other ordinal goes to Logger.unreachable and shows no dialog.
                when (screenshot.type.ordinal) {
                    0 -> {
                        dialog.mode = 2
                        dialog.onAction = DialogCallback(13, owner, screenshot)
                        dialog.show()
                    }
                    1 -> {
                        dialog.mode = 1
                        dialog.onAction = DialogCallback(13, owner, screenshot)
                        dialog.show()
                    }

                    else -> Logger.unreachable()
                }
            }
            else -> {

                val handler = ratingHost.callbacks
                val screenshot = v.tag as ImageRef
                val dialog = handler.owner.previewScreenshotDialog
                // show() must come first, because the first show runs onCreate, which attaches the
                // adapter and assigns the binding read below.
                dialog.show()
                dialog.adapter.notifyDataSetChanged()
                dialog.updateCountText()
                val binding = dialog.binding
                (binding.feedbackFormPreviewScreenshotViewPager as ViewPager2).setCurrentItem(
                    dialog.screenshots.indexOf(screenshot),
                    false
                )

            }
        }
    }
}
