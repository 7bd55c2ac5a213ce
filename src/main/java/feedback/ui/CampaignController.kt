package feedback.ui

import feedback.shared.sdk.api.network.entities.PageResult

/**
 * Moves a showing form on (FormHost) where the page flow (CampaignFlow) leads it: [openPage] leaves the
 * current page with its [PageResult] for the page of the given id ("" : the next page in order),
 * [close] ends the form; [session] is the showing's campaign and result listener.
 */
interface CampaignController {
    val session: CampaignSession

    fun openPage(pageId: String, result: PageResult)

    fun close()
}
