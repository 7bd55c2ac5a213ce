package feedback.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import ru.ixrenia.sdk.R

/**
 * The screenshots attached to a form and the dialogs over them: the preview pager (PreviewScreenshotDialog over
 * ScreenshotListAdapter) and the message dialog that asks before a screenshot is removed. [list] shows them as cards.
 */
class ScreenshotHost(activity: Activity, theme: ThemeProvider) {
    val screenshots = ArrayList<ImageRef>()
    lateinit var list: ScreenshotListController

    private val message by lazy { MessageScreenshotDialog(activity) }
    val messageScreenshotDialog = dagger.Lazy { message }

    val previewScreenshotDialog by lazy {
        PreviewScreenshotDialog(activity, ScreenshotListAdapter(screenshots), screenshots, theme)
    }

    /** Takes [screenshot] off the list and its card out of the section. */
    fun remove(screenshot: ImageRef) {
        screenshots.remove(screenshot)
        val cards: ViewGroup = list.views.listContainer
        for (i in cards.childCount - 1 downTo 0) {
            val card = cards.getChildAt(i).findViewById<View>(R.id.feedbackFormScreenshotListItemCardView)
            if (card?.tag === screenshot) cards.removeViewAt(i)
        }
        list.updateVisibility()
    }
}
