/*
 * Lists the field kinds; Gson's SerializedName, imported as JsonFieldName, maps each lowercase
 * JSON name, such as "radiobuttons", to its constant.
 */
package feedback.shared.sdk.api.network.entities

import com.google.gson.annotations.SerializedName as JsonFieldName

enum class FieldType {
    @JsonFieldName("header")
    HEADER,

    @JsonFieldName("text")
    TEXT,

    @JsonFieldName("comment")
    COMMENT,

    @JsonFieldName("smiles")
    SMILES,

    @JsonFieldName("email")
    EMAIL,

    @JsonFieldName("image")
    IMAGE,

    @JsonFieldName("radiobuttons")
    RADIO_BUTTONS,

    @JsonFieldName("checkboxes")
    CHECK_BOXES,

    @JsonFieldName("nps")
    NPS,

    @JsonFieldName("screenshot")
    SCREENSHOT,

    @JsonFieldName("rating")
    RATING,

    @JsonFieldName("stars")
    STARS
}
