package feedback.shared.sdk.api.network.entities

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The logo shown on a form: hidden unless show is set; a click opens href.
 */
data class Copyright(
    @JsonFieldName("show") val isShow: Boolean,
    val image: ImageSet?,
    val href: String?
)
