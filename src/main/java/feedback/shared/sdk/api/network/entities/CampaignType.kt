package feedback.shared.sdk.api.network.entities

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * How a campaign's form is shown: a centred popup or a bottom sheet.
 */
enum class CampaignType {
    @JsonFieldName("popup")
    POPUP,
    @JsonFieldName("bottom_sheet")
    BOTTOM_SHEET
}
