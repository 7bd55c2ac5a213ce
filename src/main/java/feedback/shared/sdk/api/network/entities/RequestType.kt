package feedback.shared.sdk.api.network.entities

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Lists the kinds of queued network requests; QueueData.fromCursor reads them back by ordinal, so
 * the order of the constants must stay fixed.
 */
internal enum class RequestType {
    @JsonFieldName("GET_CAMPAIGNS")
    GET_CAMPAIGNS,
    @JsonFieldName("POST_VISITS")
    POST_VISITS,
    @JsonFieldName("POST_ANSWERS")
    POST_ANSWERS,
    @JsonFieldName("POST_SCREENSHOT")
    POST_SCREENSHOT

}
