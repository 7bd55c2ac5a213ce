/*
 * Lists the three gender codes Gson reads from JSON; each value repeats its serialized name as
 * text.
 */
package ru.zenvenix.data.network.response.profile

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class GenderResponse(val value: String) {
    @SerializedName("MALE") MALE("MALE"),
    @SerializedName("FEMALE") FEMALE("FEMALE"),
    @SerializedName("OTHER") OTHER("OTHER");
}
