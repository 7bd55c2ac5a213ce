/*
 * Models a signed-in client's profile and bonus balance, and turns some of its fields into display
 * text. The gender and bonus-expiry helpers read Android resources through a Context. Diffing
 * matches clients by id and compares only the bonus fields as content. authToken and
 * clientSubscriptions are declared in the class body, outside the constructor.
 */
package com.quarovex.clean.domain.models

import android.content.Context

import com.quarovex.gorzdrav.R
import com.quarovex.valueobject.ClientSubscription

import diff.DiffItem

import span.Span
import span.Spans

import androidx.core.content.res.ResourcesCompat

import format.AmountFormatter

import java.text.SimpleDateFormat
import java.util.Locale

data class Client(
    val id: Long,
    val name: String?,
    val email: String?,
    val birthDate: Long?,
    val gender: String?,
    val phone: String?,
    val cardNumber: String?,
    val bonuses: Double?,
    val bonusesInactive: Double?,
    val bonusesExpire: Int?,
    val bonusesExpireCount: Double?,
    val wasDateChanging: Boolean,
    val isEReceiptEnable: Boolean?
) : DiffItem<Client> {

    /**
     * As a body property, this is left out of the data class equals, hashCode, copy and toString.
     */
    var authToken: String? = null

    var clientSubscriptions: List<ClientSubscription> = listOf()

    /**
     * Drops the first character of the phone: "79991234567" becomes "9991234567". A null phone
     * gives null.
     */
    val clearPhone: String?
        get() = phone?.drop(1)

    /**
     * Any value other than MALE or FEMALE, null included, shows "-".
     */
    fun getGenderString(context: Context): String {
        return when (gender) {
            MALE -> context.getString(R.string.label_male)
            FEMALE -> context.getString(R.string.label_female)
            else -> "-"
        }
    }

    /**
     * Returns null unless both the expiry timestamp and the expiring amount are present. The
     * amount is shown in bold. The timestamp is read as seconds and multiplied by 1000 for
     * SimpleDateFormat. The plural form uses the amount truncated to Int, so 2.7 picks the form
     * for 2.
     */
    fun getExpireBonusesString(context: Context): Span? {
        if(bonusesExpire == null) return null
        val date = bonusesExpire
        val expire = bonusesExpireCount?: return null
        return Spans.buildSpan {
            Spans.span(this, AmountFormatter.format(expire, context)) {
                typeface(ResourcesCompat.getFont(context, R.font.robotobold))
            }
            append(" ")
            Spans.span(
                this,
                context.resources.getQuantityString(
                    R.plurals.expire, expire.toInt(),
                    SimpleDateFormat("dd.MM.yyyy",
                        Locale.ROOT
                    )
                        .format(date.toLong() * 1000)
                )
            ) {
                typeface(ResourcesCompat.getFont(context, R.font.robotoregular))
            }
        }
    }

    /**
     * For id 42 this gives "examplestore42".
     */
    val idForGP get() = "examplestore$id"

    override fun areItemsTheSame(other: Client): Boolean {
        return this.id == other.id
    }

    /**
     * Name, email, phone and the other profile fields are ignored here, so changing only them does
     * not count as a content change.
     */
    override fun areContentsTheSame(other: Client): Boolean {
        return this.bonuses == other.bonuses &&
                this.bonusesInactive == other.bonusesInactive &&
                this.bonusesExpire == other.bonusesExpire &&
                this.bonusesExpireCount == other.bonusesExpireCount
    }

    override fun getChangePayload(oldItem: Client, newItem: Client): Any? {
        return null
    }

    companion object {
        const val MALE = "male"
        const val FEMALE = "female"
    }
}
