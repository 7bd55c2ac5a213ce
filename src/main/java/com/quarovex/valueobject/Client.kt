/*
 * Holds a client profile that Gson fills from snake_case JSON keys, and turns some fields into
 * display text. For diffing, id alone decides identity and only the bonus fields decide content
 * equality. Both display helpers read localized strings and fonts through a Context: one maps the
 * raw gender code, the other builds a styled line for bonuses that will expire.
 */
package com.quarovex.valueobject

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import com.google.gson.annotations.SerializedName
import com.quarovex.gorzdrav.R
import java.text.SimpleDateFormat
import java.util.Locale
import diff.DiffItem
import format.AmountFormatter
import span.Span
import span.Spans

class Client(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String?,
    @SerializedName("patronymic") val patronymic: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("birth_date") val birthDate: Long?,
    @SerializedName("gender") val gender: String?,
    @SerializedName("phone") val phone: String,
    @SerializedName("card_number") val cardNumber: String?,
    @SerializedName("bonuses") val bonuses: Double?,
    @SerializedName("bonuses_inactive") val bonusesInactive: Double?,
    @SerializedName("bonuses_expire") val bonusesExpire: Int?,
    @SerializedName("bonuses_expire_count") val bonusesExpireCount: Double?
) : DiffItem<Client> {



    /**
     * Declared outside the constructor with no serialized name, so it starts null and is assigned
     * separately from the JSON-mapped fields.
     */
    var authToken: String? = null

    override fun areItemsTheSame(other: Client): Boolean {
        return other.id == id
    }

    /**
     * Only the four bonus fields are compared, so a change to name, email or phone alone still
     * counts as equal contents.
     */
    override fun areContentsTheSame(other: Client): Boolean {
        return bonuses == other.bonuses && bonusesInactive == other.bonusesInactive && bonusesExpire == other.bonusesExpire &&
            bonusesExpireCount == other.bonusesExpireCount
    }

    override fun getChangePayload(oldItem: Client, newItem: Client): Any? {
        return null
    }


    /**
     * Prefixes the numeric id with a fixed literal, e.g. id 42 gives "gorzdrav42".
     */
    fun getIdForGP() = "gorzdrav$id"

    /**
     * Only the exact MALE and FEMALE codes get a label; null or any other value yields "-".
     */
    fun getGenderString(context: Context): String = when (gender) {
        MALE -> context.getString(R.string.label_male)
        FEMALE -> context.getString(R.string.label_female)
        else -> "-"
    }

    /**
     * Null unless both the expiry time and the count exist; otherwise it builds the formatted
     * count in bold, a space, then the plural expiry text in regular weight.
     */
    fun getExpireBonusesString(context: Context): Span? = if (bonusesExpire != null && bonusesExpireCount != null) {
        Spans.buildSpan {
            val span = this
            Spans.span(span, AmountFormatter.format(bonusesExpireCount, context)) {
                typeface(ResourcesCompat.getFont(context, R.font.robotobold))
            }
            span.append(" ")
            Spans.span(span, context.resources.getQuantityString(
                R.plurals.expire,
                bonusesExpireCount.toInt(),
                SimpleDateFormat("dd.MM.yyyy", Locale.ROOT).format(bonusesExpire.toLong() * 1000))) {
                typeface(ResourcesCompat.getFont(context, R.font.robotoregular))
            }
        }
    } else null

    companion object {
        const val MALE = "male"
        const val FEMALE = "female"
    }
}
