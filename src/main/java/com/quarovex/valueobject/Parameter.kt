/*
 * Holds one key/value setting that Gson reads from JSON, along with a deletion flag and a version
 * that may be absent. JsonListElement names its list "list". Only value can be changed after
 * construction.
 */
package com.quarovex.valueobject

import com.google.gson.annotations.SerializedName

import json.JsonListElement

@JsonListElement(name = "list")
class Parameter(
    @SerializedName("id") val id: Long,
    @SerializedName("key") val key: String,
    @SerializedName("value") var value: String,
    @SerializedName("is_deleted") val isDeleted: Boolean,
    @SerializedName("version") val version: Long?
) {
    /**
     * Known key strings. Each one equals its constant's name, so a key from JSON matches a
     * constant only when spelled exactly the same, case included.
     */
    companion object {
        const val CATALOG_ROOT_IDS = "CATALOG_ROOT_IDS"
        const val URL_AGREEMENT_GZ = "URL_AGREEMENT_GZ"
        const val TEXT_REGISTRATION = "TEXT_REGISTRATION"
        const val ORDER_MIN_SUM = "ORDER_MIN_SUM"
        const val OFFERS_TITLE = "OFFERS_TITLE"
        const val URL_ABOUT = "URL_ABOUT"
        const val URL_TERMS_BONUS = "URL_TERMS_BONUS"
        const val URL_HOW_TO_ORDER = "URL_HOW_TO_ORDER"
        const val URL_QUAROVEX = "URL_QUAROVEX"
        const val URL_AGREEMENTS_ANDROID = "URL_AGREEMENTS_ANDROID"
        const val URL_PRIVACY_POLICY = "URL_PRIVACY_POLICY"
        const val CONTACT_PHONE = "CONTACT_PHONE"
        const val ORDER_RESERVATIONS_DAYS = "ORDER_RESERVATIONS_DAYS"
        const val ORDER_DELIVERY_DAYS_DELAY = "ORDER_DELIVERY_DAYS_DELAY"
        const val TEXT_DEVELOPERS = "TEXT_DEVELOPERS"
        const val VK_LINK = "VK_LINK"
        const val TELEGRAM_LINK = "TELEGRAM_LINK"
        const val PHONE_HELP = "PHONE_HELP"
        const val NAME_APP = "NAME_APP"
    }
}
