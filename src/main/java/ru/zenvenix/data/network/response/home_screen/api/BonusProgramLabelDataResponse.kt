package ru.zenvenix.data.network.response.home_screen.api

import androidx.annotation.Keep
import json.JsonFieldName

/**
 * The converter chooses Kopiballa or Lubimchik by promo type, so a new subclass needs a converter
 * branch.
 */
@Keep
sealed class BonusProgramLabelDataResponse {

    @Keep
    data class Kopiballa(
        @JsonFieldName("title") val title: String,
        @JsonFieldName("dateText") val dateText: String
    ) : BonusProgramLabelDataResponse()

    @Keep
    data class Lubimchik(
        @JsonFieldName("title") val title: String
    ) : BonusProgramLabelDataResponse()

    companion object
}
