package com.fensanix.sdk.model.pojo.rate

import com.squareup.moshi.Json

/**
 * The chat's rating form settings: the kind of scale ([type]) and its pictures ([icon]), the
 * condition under which the form is offered, and the optional titles (the form's, and the ones
 * shown after a good or a bad rate). Read from JSON by [RateSettingsJsonAdapter].
 */
data class RateSettings(
    val type: Type,
    val icon: Icon,
    val conditionName: String,
    val conditionValue: Int,
    val customTitle: String? = null,
    val goodRateTitle: String? = null,
    val badRateTitle: String? = null
) {
    /** The scale of the rating bar. */
    enum class Type {
        @Json(name = "2-point") TWO_POINT,
        @Json(name = "3-point") THREE_POINT,
        @Json(name = "5-point") FIVE_POINT
    }

    /** The pictures of the rating bar. */
    enum class Icon {
        @Json(name = "stars") STARS,
        @Json(name = "smile") SMILE
    }
}
