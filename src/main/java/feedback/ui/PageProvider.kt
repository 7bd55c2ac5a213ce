package feedback.ui

import feedback.shared.sdk.api.network.entities.Page

/** The page a showing form is on (FormHost): the page flow (CampaignFlow) reads its id and type. */
interface PageProvider {
    fun currentPage(): Page
}
