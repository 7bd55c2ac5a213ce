/*
 * Sealed set of label payloads; BonusProgramLabelConverter picks the subclass by the label's type.
 */
package ru.zenvenix.data.network.response.home_screen.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
sealed class BonusProgramLabelDataResponse {

    /**
     * Kopiballa carries a dateText besides the title.
     */
    @Keep
    data class Kopiballa(
        @SerializedName("title") val title: String,
        @SerializedName("dateText") val dateText: String
    ) : BonusProgramLabelDataResponse()

    @Keep
    data class Lubimchik(
        @SerializedName("title") val title: String
    ) : BonusProgramLabelDataResponse()

    companion object
}
