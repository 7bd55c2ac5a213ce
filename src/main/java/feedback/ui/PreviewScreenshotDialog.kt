/*
 * Shows screenshots full-screen in a translucent dialog, one per page of a ViewPager2. onCreate
 * inflates the layout and looks up four required views, failing with the missing view's resource
 * name if any is absent. It then wires the adapter and the click and page-change handlers, applies
 * the body1 font size and typeface to the caption, and stores the binding. updateCountText and any
 * other caller that reads binding need onCreate to have run first, which happens on the first
 * show().
 */
package feedback.ui

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.action.VoidAction
import app.binding.FeedbackFormPreviewScreenshotLayoutBinding
import app.pager.PageChangeHandler
import app.ui.clicks.ClickHandler
import errors.ThrowHelper
import ru.ixrenia.pub.sdk.UxFbDimen
import ru.ixrenia.pub.sdk.UxFbFont
import ru.ixrenia.sdk.R
import views.ViewFinder

class PreviewScreenshotDialog(
    private val activity: Activity,
    val adapter: ScreenshotListAdapter,
    val screenshots: List<ImageRef>,
    private val config: ThemeProvider
) : Dialog(activity, R.style.FeedbackTranslucentNoTitleBarDialogStyle) {

    /**
     * Assigned only at the end of a successful onCreate, so reading it before the dialog is first
     * shown throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FeedbackFormPreviewScreenshotLayoutBinding

    /**
     * Built when the dialog is constructed, so it is ready for the first touch; dispatchTouchEvent
     * consults it before normal dispatch.
     */
    private val gestureDetector = GestureDetector(activity, SwipeDismissListener(VoidAction(this, 14)))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = activity.layoutInflater.inflate(
            R.layout.feedback_form_preview_screenshot_layout,
            null,
            false
        )

        // Looks up each required view; the id of the first missing one is reported below.
        var missingId = R.id.feedbackFormPreviewScreenshotInfoImageView
        val infoImageView = ViewFinder.findChildView(view, missingId) as AppCompatImageView?
        if (infoImageView != null) {
            // missingId is moved on before each lookup, so whichever lookup returns null leaves
            // its own id here for the failure message.
            missingId = R.id.feedbackFormPreviewScreenshotInfoLayout
            val infoLayout = ViewFinder.findChildView(view, missingId) as ConstraintLayout?
            if (infoLayout != null) {
                missingId = R.id.feedbackFormPreviewScreenshotInfoTextView
                val infoTextView = ViewFinder.findChildView(view, missingId) as TextView?
                if (infoTextView != null) {
                    // The same root ConstraintLayout fills two slots of the binding.
                    val root = view as ConstraintLayout
                    missingId = R.id.feedbackFormPreviewScreenshotViewPager
                    val viewPager = ViewFinder.findChildView(view, missingId) as ViewPager2?
                    if (viewPager != null) {
                        val binding = FeedbackFormPreviewScreenshotLayoutBinding(
                            root,
                            infoLayout,
                            infoTextView,
                            root,
                            viewPager,
                            27
                        )

                        viewPager.adapter = adapter
                        infoImageView.setOnClickListener(
                            ClickHandler(this, 12)
                        )
                        // The adapter's listener is bound to the new binding, while the other two
                        // handlers are bound to the dialog itself.
                        adapter.listener = ClickHandler(binding, 13)
                        viewPager.registerOnPageChangeCallback(PageChangeHandler(this, 2))
                        // Units are raw pixels because the value is already the config dimension's
                        // px value; no sp scaling is added.
                        infoTextView.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            (config.body1Font().size().value as UxFbDimen).pxValue
                        )

                        // The configured font wraps the caption's current typeface rather than
                        // replacing it outright.
                        infoTextView.typeface = (config.body1Font().value as UxFbFont).wrap(infoTextView.typeface)

                        setContentView(root)
                        // Stored only after setContentView, and the return skips the failure
                        // below.
                        this@PreviewScreenshotDialog.binding = binding
                        return
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        ThrowHelper.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Shows a 1-based position against the screenshots list size: currentItem 2 with 5 screenshots
     * passes "3" and "5" to the string.
     */
    fun updateCountText() {
        val caption = binding.feedbackFormPreviewScreenshotInfoTextView as TextView
        caption.text = activity.resources.getString(
            R.string.feedback_screenshots_count_hint,
            ((binding.feedbackFormPreviewScreenshotViewPager as ViewPager2).currentItem + 1).toString(),
            screenshots.size.toString()
        )
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // An event consumed by the gesture detector returns true here and never reaches the
        // dialog's views.
        if (gestureDetector.onTouchEvent(event)) {
            return true
        }
        return super.dispatchTouchEvent(event)
    }
}
