/*
 * Layers a partner's overrides onto a parent ELKConfig and returns the copy. The title falls back
 * to the parent's when the partner gives none. Each colour string goes through Color.parseColor
 * inside runCatching, so any parse failure becomes null instead of throwing. Each colour pair and
 * the dimensions are merged through copyNotNull on the parent's current value. The error type is
 * resolved first and then stored in the preferences with the rest.
 */
package org.koin.generated.DefaultKy

import android.graphics.Color
import sid.sdk.global.models.SIDErrorTypes

fun resolveTheme(
    parentProperty: ELKConfig,
    partnerProperty: ELKPartnerProperty
): ELKConfig {
    val isShowErrorOnMain = partnerProperty.isShowErrorOnMain
    val errorTypeStr = partnerProperty.errorType
    // An errorType string equal to TYPE_1's or TYPE_2's name wins first, then isShowErrorOnMain
    // true forces TYPE_1, then the parent's type applies, then NONE. For example, errorType "x"
    // with isShowErrorOnMain null keeps the parent's type, or NONE if that is null; a null
    // isShowErrorOnMain counts as false.
    val errorTypeFromProperty = when {
        errorTypeStr == SIDErrorTypes.TYPE_1.named -> SIDErrorTypes.TYPE_1
        errorTypeStr == SIDErrorTypes.TYPE_2.named -> SIDErrorTypes.TYPE_2
        isShowErrorOnMain == true -> SIDErrorTypes.TYPE_1
        else -> parentProperty.preferences.elkErrorType ?: SIDErrorTypes.NONE
    }

    // Only title and preferences are replaced, and copy keeps every other parent field.
    return parentProperty.copy(
        title = partnerProperty.title ?: parentProperty.title,
        preferences = parentProperty.preferences.copyNotNull(
            themeColor = parentProperty.preferences.themeColor.copyNotNull(
                light = runCatching { Color.parseColor(partnerProperty.themeColorLight) }.getOrNull(),
                dark = runCatching { Color.parseColor(partnerProperty.themeColorDark) }.getOrNull()
            ),
            buttonColor = parentProperty.preferences.primaryColor.copyNotNull(
                light = runCatching { Color.parseColor(partnerProperty.textLightPrimary) }.getOrNull(),
                dark = runCatching { Color.parseColor(partnerProperty.textDarkPrimary) }.getOrNull()
            ),
            textColor = parentProperty.preferences.primaryColor.copyNotNull(
                light = runCatching { Color.parseColor(partnerProperty.textLightSecondary) }.getOrNull(),
                dark = runCatching { Color.parseColor(partnerProperty.textDarkSecondary) }.getOrNull()
            ),
            widgetBackgroundColor = parentProperty.preferences.widgetBackgroundColor.copyNotNull(
                light = runCatching { Color.parseColor(partnerProperty.widgetBackgroundColorLight) }.getOrNull(),
                dark = runCatching { Color.parseColor(partnerProperty.widgetBackgroundColorDark) }.getOrNull()
            ),
            itemBackgroundColor = parentProperty.preferences.itemBackgroundColor.copyNotNull(
                light = runCatching { Color.parseColor(partnerProperty.widgetBackgroundColorDark) }.getOrNull(),
                dark = runCatching { Color.parseColor(partnerProperty.widgetBackgroundColorDark) }.getOrNull()
            ),

            dimensIon = parentProperty.preferences.dimensions.copyNotNull(
                horizontalPadding = partnerProperty.elkHorizontalPadding,
                spaceUserInfoMini = partnerProperty.elkSpaceUserInfoMini
            ),
            elkErrorType = errorTypeFromProperty
        ),
    )
}
