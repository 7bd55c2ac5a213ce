/*
 * Wraps the bonus program rules as a nullable list of FAQ entries read from the rules key.
 */
package ru.zenvenix.data.network.response.bonus_program.rules

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ru.zenvenix.data.network.response.common.FAQResponse

@Keep
data class BonusProgramRulesResponse(
    @SerializedName("rules")
    val rules: List<FAQResponse>?
)
