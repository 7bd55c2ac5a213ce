package feedback.shared.sdk.api.network.entities

/**
 * Only showCampaignsInterval is nullable; when absent it is null, not zero.
 */
data class GetCampaignsResponse(
    val campaigns: List<Campaign>,
    val showCampaignsInterval: Int?,
    val copyright: Copyright,
)
