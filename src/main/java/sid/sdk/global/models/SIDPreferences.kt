/*
 * Holds the SDK's texts, colors, fonts, dimensions, network settings and error type as one
 * serializable value, and lets a caller lay new settings over the current ones. merge passes each
 * field of the incoming preferences to copyNotNull. copyNotNull hands every nested object to that
 * object's own copyNotNull. It then either returns this instance or builds a copy, so the
 * receiver's fields are never reassigned.
 */
package sid.sdk.global.models

import kotlinx.serialization.Serializable

/**
 * Store all the SDK logic properties in here:
 *
 * @param elkErrorType Preference for retrieving ElkErrorType needed
 */
@Serializable
data class SIDPreferences
/**
 * Every property has a default, so SIDPreferences() builds a fully defaulted instance, and
 * kotlinx.serialization fills in any key that is missing from the input.
 */
constructor(
    val texts: SIDTexts = SIDTexts(),
    val themeColor: SIDColor = SIDColor(),
    val primaryColor: SIDColor = SIDColor(),
    val secondaryColor: SIDColor = SIDColor(),
    val warningColor: SIDColor = SIDColor(),
    val widgetBackgroundColor: SIDColor = SIDColor(),
    val fonts: SIDFonts = SIDFonts(),
    val dimensions: SIDDimensions = SIDDimensions(),
    val network: SIDNetwork = SIDNetwork(),
    val elkErrorType: SIDErrorTypes? = null,
) {

    // Each parameter defaults to the receiver's own field, so a caller names only what it wants to
    // change. Nested values are taken apart field by field and passed to the matching copyNotNull,
    // instead of replacing the whole object.
    fun copyNotNull(
        newTexts: SIDTexts = texts,
        newThemeColor: SIDColor = themeColor,
        newPrimaryColor: SIDColor = primaryColor,
        newSecondaryColor: SIDColor = secondaryColor,
        newWidgetBackgroundColor: SIDColor = widgetBackgroundColor,
        newWarningColor: SIDColor = warningColor,
        newFonts: SIDFonts = fonts,
        newDimensions: SIDDimensions = dimensions,
        newElkErrorType: SIDErrorTypes? = elkErrorType,
        newNetwork: SIDNetwork = network
    ): SIDPreferences {
        val finalElkErrorType = newElkErrorType

        val finalTexts =
            texts.copyNotNull(
                newTexts.titleError,
                newTexts.descriptionError,
                newTexts.buttonError,
            )

        val finalThemeColor =
            themeColor.copyNotNull(
                newThemeColor.light,
                newThemeColor.dark,
            )

        val finalPrimaryColor =
            primaryColor.copyNotNull(
                newPrimaryColor.light,
                newPrimaryColor.dark,
            )
        val finalSecondaryColor =
            secondaryColor.copyNotNull(
                newSecondaryColor.light,
                newSecondaryColor.dark,
            )
        val finalWidgetBackgroundColor =
            widgetBackgroundColor.copyNotNull(
                newWidgetBackgroundColor.light,
                newWidgetBackgroundColor.dark,
            )
        val finalWarningColor =
            warningColor.copyNotNull(
                newWarningColor.light,
                newWarningColor.dark,
            )

        val finalFonts =
            fonts.copyNotNull(
                newFonts.semiBoldResID,
                newFonts.mediumResID,
            )

        val finalDimensions =
            dimensions.copyNotNull(
                newDimensions.elkHorizontalPadding,
                newDimensions.elkSpaceUserInfoMini,
            )
        // Under SIDNetwork's copyNotNull, a null version or null headers keeps the current value.
        // For example, current headers {a=b} merged with SIDNetwork() still give headers {a=b}.
        val finalNetwork =
            network.copyNotNull(
                newNetwork.versionELK,
                newNetwork.headersELK,
            )

        // If every merged part equals the current one, the same instance is returned, so an
        // unchanged merge allocates nothing and keeps reference identity.
        return if (
            finalTexts == texts &&
            finalThemeColor == themeColor &&
            finalPrimaryColor == primaryColor &&
            finalSecondaryColor == secondaryColor &&
            finalWidgetBackgroundColor == widgetBackgroundColor &&
            finalWarningColor == warningColor &&
            finalFonts == fonts &&
            finalDimensions == dimensions &&
            finalNetwork == network &&
            newElkErrorType == elkErrorType
        ) {
            this
        } else {
            // A non-null newElkErrorType replaces the current type, and a null one keeps it. The
            // check above compares the raw newElkErrorType, so a null against a set type still
            // reaches this branch and produces a copy equal to the receiver.
            copy(
                texts = finalTexts,
                themeColor = finalThemeColor,
                primaryColor = finalPrimaryColor,
                secondaryColor = finalSecondaryColor,
                warningColor = finalWarningColor,
                widgetBackgroundColor = finalWidgetBackgroundColor,
                fonts = finalFonts,
                dimensions = finalDimensions,
                network = finalNetwork,
                elkErrorType = if (newElkErrorType == null) elkErrorType else finalElkErrorType,
            )
        }
    }

    // Returns this at once when the incoming preferences are equal by value, which skips every
    // nested copyNotNull. Otherwise each incoming field is offered to copyNotNull, including
    // defaults the incoming side never set. There, for network and elkErrorType, null values keep
    // the current ones.
    fun merge(newPreferences: SIDPreferences): SIDPreferences {
        val merged =
            if (newPreferences == this) {
                this
            } else {
                copyNotNull(
                    newTexts = newPreferences.texts,
                    newThemeColor = newPreferences.themeColor,
                    newPrimaryColor = newPreferences.primaryColor,
                    newSecondaryColor = newPreferences.secondaryColor,
                    newWidgetBackgroundColor = newPreferences.widgetBackgroundColor,
                    newWarningColor = newPreferences.warningColor,
                    newFonts = newPreferences.fonts,
                    newDimensions = newPreferences.dimensions,
                    newElkErrorType = newPreferences.elkErrorType,
                    newNetwork = newPreferences.network
                )
            }
        return merged
    }
}
