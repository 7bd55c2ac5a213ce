package app.pager

import androidx.viewpager2.widget.ViewPager2
import feedback.ui.PreviewScreenshotDialog

/** A pager's page listener selected by kind: 2 keeps the screenshot preview's "n of m" caption in step. */
class PageChangeHandler(private val target: Any, private val kind: Int) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        if (kind == 2) {
            (target as PreviewScreenshotDialog).updateCountText()
        }
    }
}
