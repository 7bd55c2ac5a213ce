package feedback.ui

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import feedback.shared.sdk.api.network.entities.BaseResult
import feedback.shared.sdk.api.network.entities.Campaign
import feedback.shared.sdk.api.network.entities.CampaignPagesResult
import feedback.shared.sdk.api.network.entities.CampaignType
import feedback.shared.sdk.api.network.entities.PageResult
import feedback.shared.sdk.api.network.entities.PageType

/**
 * The link from a started campaign to its form: shows the campaign's form over the host activity
 * (PopupFormDialog for a popup campaign, SheetDialogController for a bottom sheet), one page at a
 * time, each with its buttons; a button leaves the page (its result is kept), the last page's
 * button hands the showing's results to [send] and closes the form. [onClosed] hears when the
 * form is gone, sent or cancelled. The page's field views (FormFieldItem) and the page flow with
 * its transforms and checks (CampaignFlow) are out of the build, so a page shows its buttons only.
 */
class FormHost(
    val campaign: Campaign,
    val activityRef: WeakActivityRef,
    val settings: PlatformResolver,
    val theme: ThemeProvider,
    val copyright: CopyrightHolder,
    val send: (CampaignPagesResult) -> Unit,
    val onClosed: (sent: Boolean) -> Unit,
) {
    val pagesResult = CampaignPagesResult(campaign)
    private val results = ArrayList<PageResult>()
    private var page = 0
    private var sent = false
    lateinit var form: FeedbackFormView

    /** Builds the form (the hook that builds: onDismiss), puts the first page in and shows it (onClose). */
    fun show() {
        form = if (campaign.type == CampaignType.POPUP) {
            PopupFormDialog(this, activityRef, campaign, settings, theme, copyright)
        } else {
            SheetDialogController(this, activityRef, campaign, settings, theme, copyright)
        }
        form.onDismiss()
        if (form.viewBindings == null) return
        showPage(0)
        form.onClose()
    }

    private fun showPage(index: Int) {
        page = index
        val container = form.viewBindings.icon as LinearLayout
        container.removeAllViews()
        for (button in campaign.pages[index].buttons) {
            val view = AppCompatButton(container.context)
            view.text = button.text
            view.setOnClickListener { leavePage() }
            container.addView(view)
        }
    }

    /** The page's result is kept; after the last page the results are sent and the form closes. */
    private fun leavePage() {
        val current = campaign.pages[page]
        results.add(PageResult(current.id, 0, emptyArray<BaseResult>(), 0))
        if (current.type == PageType.LAST || page + 1 >= campaign.pages.size) {
            pagesResult.pages = results.toTypedArray()
            sent = true
            send(pagesResult)
            form.onCreate()
        } else {
            showPage(page + 1)
        }
    }

    /** The form's dialog was cancelled (its close button, back, or the form closed after sending). */
    fun onCancel() {
        form.hideKeyboard()
        onClosed(sent)
    }
}
