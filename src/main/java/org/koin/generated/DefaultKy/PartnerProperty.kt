/*
 * A serializable data class that holds a partner's display settings. It carries the partner name
 * and light and dark colour strings for the theme, text, widget background and warnings. It also
 * has an error flag and error type, and two integer layout values. Every property is nullable and
 * defaults to null, so a payload missing any key still decodes. Gson reads the SerializedName
 * keys, and kotlinx.serialization uses the property names, which are the same.
 */
package org.koin.generated.DefaultKy

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class PartnerProperty(
    @SerializedName("partnerName")
    val partnerName: String? = null,
    @SerializedName("themeColorLight")
    val themeColorLight: String? = null,
    @SerializedName("themeColorDark")
    val themeColorDark: String? = null,
    @SerializedName("textLightPrimary")
    val textLightPrimary: String? = null,
    @SerializedName("textDarkPrimary")
    val textDarkPrimary: String? = null,
    @SerializedName("textLightSecondary")
    val textLightSecondary: String? = null,
    @SerializedName("textDarkSecondary")
    val textDarkSecondary: String? = null,
    @SerializedName("widgetBackgroundColorLight")
    val widgetBackgroundColorLight: String? = null,
    @SerializedName("widgetBackgroundColorDark")
    val widgetBackgroundColorDark: String? = null,
    @SerializedName("warningColorLight")
    val warningColorLight: String? = null,
    @SerializedName("warningColorDark")
    val warningColorDark: String? = null,
    @SerializedName("isShowErrorOnMain")
    val isShowErrorOnMain: Boolean? = null,
    @SerializedName("errorType")
    val errorType: String? = null,
    @SerializedName("elkHorizontalPadding")
    val elkHorizontalPadding: Int? = null,
    @SerializedName("elkSpaceUserInfoMini")
    val elkSpaceUserInfoMini: Int? = null,
) {
    /**
     * An empty companion object, so extension functions can be declared on
     * PartnerProperty.Companion.
     */
    companion object
}
