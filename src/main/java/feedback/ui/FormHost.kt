package feedback.ui

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import feedback.shared.sdk.api.network.entities.Campaign
import feedback.shared.sdk.api.network.entities.CampaignPagesResult
import feedback.shared.sdk.api.network.entities.CampaignType
import feedback.shared.sdk.api.network.entities.Page
import feedback.shared.sdk.api.network.entities.PageResult
import feedback.shared.sdk.api.network.entities.TransformAction
import storage.FieldResultsHolder
import survey.CampaignResultListener

/**
 * The link from a started campaign to its form: shows the campaign's form over the host activity
 * (PopupFormDialog for a popup campaign, SheetDialogController for a bottom sheet), one page at a
 * time, each with its fields and its row of buttons. The page flow ([flow], CampaignFlow) leads it:
 * a button checks the page (a required field left empty or a privacy consent missing keeps the page)
 * and follows the campaign's transitions, opening a page ([openPage], its result kept) or ending the
 * form ([close]), which hands the showing's results to [send] and closes the form. [onClosed] hears
 * when the form is gone, sent or cancelled. [properties] are the user's properties a URL transition
 * sends.
 */
class FormHost(
    val campaign: Campaign,
    val activityRef: WeakActivityRef,
    val settings: PlatformResolver,
    val theme: ThemeProvider,
    val copyright: CopyrightHolder,
    val properties: Map<String, String>,
    val send: (CampaignPagesResult) -> Unit,
    val onClosed: (sent: Boolean) -> Unit,
) : PageProvider, CampaignController {
    val pagesResult = CampaignPagesResult(campaign)
    override val session = CampaignSession(campaign, CampaignResultListener(settings))
    private val results = ArrayList<PageResult>()
    private var page = 0
    private var sent = false
    lateinit var form: FeedbackFormView
    internal lateinit var flow: CampaignFlow
    private lateinit var components: component.ComponentBundle

    /** Builds the form (the hook that builds: onDismiss), puts the first page in and shows it (onClose). */
    fun show() {
        form = if (campaign.type == CampaignType.POPUP) {
            PopupFormDialog(this, activityRef, campaign, settings, theme, copyright)
        } else {
            SheetDialogController(this, activityRef, campaign, settings, theme, copyright)
        }
        form.onDismiss()
        if (form.viewBindings == null) return
        val userData = CacheHolder().also { it.params.putAll(properties) }
        flow = CampaignFlow(campaign, this, this, FieldResultsHolder(), activityRef, userData, form)
        components = fieldComponents(theme) { flow.onFieldChanged(it) }
        showPage(0)
        form.onClose()
    }

    override fun currentPage(): Page = campaign.pages[page]

    /** The page's fields, then its buttons' row; fields and blocks that a SHOW transform names start as it says. */
    private fun showPage(index: Int) {
        page = index
        val current = campaign.pages[index]
        val container = form.viewBindings.icon as LinearLayout
        container.removeAllViews()
        flow.fieldWrappers.clear()
        flow.blockWrappers.clear()
        for (field in current.fields) {
            val item = fieldItem(field, components) ?: continue
            form.addSection(item)
            flow.fieldWrappers.add(item)
        }
        val row = LinearLayout(container.context)
        row.orientation = LinearLayout.VERTICAL
        val block = BlockWrapper(current, row)
        for (button in current.buttons) {
            val view = AppCompatButton(container.context)
            view.text = button.text
            view.setOnClickListener { flow.navigate(block) }
            row.addView(view)
        }
        container.addView(row)
        flow.blockWrappers.add(block)
        val shown = flow.transforms.filter { it.to.action == TransformAction.SHOW }.map { it.to.value }
        flow.fieldWrappers.filter { it.field.id in shown }.forEach { flow.evaluateField(it, null) }
        if (current.id in shown) flow.updateBlockVisibility(block)
    }

    /**
     * The page is left with its result (kept; its answers join those that later transforms read) for
     * the page of [pageId], or the next page in order when it is ""; past the last page the form ends.
     */
    override fun openPage(pageId: String, result: PageResult) {
        keep(result)
        val next = if (pageId.isEmpty()) page + 1 else campaign.pages.indexOfFirst { it.id == pageId }
        if (next in campaign.pages.indices) showPage(next) else finish()
    }

    /** The form ends: the current page's result is kept, the results are sent and the form closes. */
    override fun close() {
        keep(flow.createPageResult(0, 0))
        finish()
    }

    private fun keep(result: PageResult) {
        results.add(result)
        val answers = flow.fieldResultsHolder.results
        for (answer in result.fields) answers[answer.fieldId] = answer
        flow.fieldResults.clear()
        flow.fieldResults.addAll(answers.values)
    }

    private fun finish() {
        pagesResult.pages = results.toTypedArray()
        sent = true
        send(pagesResult)
        form.onCreate()
    }

    /** The form's dialog was cancelled (its close button, back, or the form closed after sending). */
    fun onCancel() {
        form.hideKeyboard()
        onClosed(sent)
    }
}
