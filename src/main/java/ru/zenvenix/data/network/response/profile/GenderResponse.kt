package ru.zenvenix.data.network.response.profile

import androidx.annotation.Keep
import md.JsonFieldName

/**
 * Wire names are upper-case, and each value repeats its annotated name.
 */
@Keep
enum class GenderResponse(val value: String) {
    @JsonFieldName("MALE") MALE("MALE"),
    @JsonFieldName("FEMALE") FEMALE("FEMALE"),
    @JsonFieldName("OTHER") OTHER("OTHER");
}
