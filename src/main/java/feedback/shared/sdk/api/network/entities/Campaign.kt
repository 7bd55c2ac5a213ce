package feedback.shared.sdk.api.network.entities

/**
 * One feedback campaign: its id (the one reported to the campaign listeners), how it is shown,
 * its pages in order, the transforms that show fields and move between pages (absent: none) and
 * its targeting (the event that starts it). Campaigns are read from the service's JSON, so the
 * constructor is the SDK's own.
 */
class Campaign internal constructor(
    val id: Int,
    val type: CampaignType,
    val pages: List<Page>,
    internal val transforms: Array<Transform>?,
    internal val targeting: Targeting?,
)
