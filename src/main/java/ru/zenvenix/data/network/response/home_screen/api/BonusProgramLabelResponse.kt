/*
 * Holds a parsed bonus program label with its promo type and optional payload; Gson builds it
 * through BonusProgramLabelConverter, named by the JsonAdapter annotation.
 */
package ru.zenvenix.data.network.response.home_screen.api

import com.google.gson.annotations.JsonAdapter

@JsonAdapter(BonusProgramLabelConverter::class)
class BonusProgramLabelResponse(
    @JvmField val promoType: PromoTypeResponse,
    @JvmField val data: BonusProgramLabelDataResponse?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BonusProgramLabelResponse) return false

        if (promoType != other.promoType) return false
        if (data != other.data) return false

        return true
    }

    /**
     * Matches equals: a null payload adds 0, so the hash is then 31 times the type's hash.
     */
    override fun hashCode(): Int {
        var result = promoType.hashCode()
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BonusProgramLabelResponse(type=$promoType, data=$data)"
    }
}
