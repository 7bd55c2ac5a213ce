package app.ui.clicks

import android.view.View

import com.fensanix.sdk.ui.chat.JivoChatFragment

import feedback.ui.CheckButtonHolder
import feedback.ui.FeedbackFormView

import ru.ixrenia.pub.sdk.UxFbColor

// Routes a click to the action selected by kind.
class ClickHandler(val target: Any, val kind: Int) : View.OnClickListener {

    /**
     * One listener class serves many views: kind picks the branch, and target must be the type
     * that branch casts to, or a ClassCastException is thrown. The other kinds (and the
     * CheckableOption toggle of any unlisted kind) are in ClickHandler.2.kt until their classes come in.
     */
    override fun onClick(view: View?) {
        when (kind) {
            2 -> (target as JivoChatFragment).activity?.onBackPressed()
            8 -> {
                val option = target as CheckButtonHolder
                // Selecting sets the background, icon and accent text colour right here, while
                // deselecting is left to applyColors(). In both cases the listener is told after the
                // flag has changed.
                if (option.checked) {
                    option.checked = false
                    option.applyColors()
                } else {
                    option.checked = true
                    option.layout.background = option.uncheckedBackground
                    option.icon.setImageDrawable(option.checkedIcon)
                    option.text.setTextColor((option.theme.mainColor().value as UxFbColor).intValue)
                }
                option.fontStyle.onOptionClicked(option)
            }
            // The survey form's close button (feedback.FeedbackPage of ClickHandler.2 is that form: FeedbackFormView).
            11 -> (target as FeedbackFormView).close()
        }
    }
}
