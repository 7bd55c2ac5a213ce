/*
 * A data model for a medium personal-offer widget, made of nullable texts, image URLs, colors,
 * click data and a list of child widgets. isFill checks that the required fields are present, and
 * replaceWidgets swaps the child list by copying.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.ELKColorModel
import sid.sdk.ui.models.root.ELKData

data class ELKOfferMedium(
    val templateId: String? = null,
    val title: String? = null,
    val description: String? = null,
    val adText: String? = null,
    val backTitle: String? = null,
    val backDescription: String? = null,
    val adHideTitle: String? = null,
    val adHideDescription: String? = null,
    val adHideImageUrl: String? = null,
    val cardImageUrl: String? = null,
    val titleColor: ELKColorModel? = null,
    val descriptionColor: ELKColorModel? = null,
    val adTextColor: ELKColorModel? = null,
    val adBackgroundColor: ELKColorModel? = null,
    val imageBackgroundColor: ELKColorModel? = null,
    val backTitleColor: ELKColorModel? = null,
    val backDescriptionColor: ELKColorModel? = null,
    val backgroundColor: ELKColorModel? = null,
    val dotsColor: ELKColorModel? = null,
    val weight: Float? = null,
    val commId: String? = null,
    override val click: ClickData? = null,
    override val load: String? = null,
    override val loadLite: String? = null,
    override val widgetName: String? = null,
    override val isLiteELK: Boolean = false,
    override val widgets: List<ELKData>? = null,
    val side: String? = null,
    val value: String? = null
) : ELKData, ELKLoadable {
    /**
     * Computed rather than a constructor parameter, so it stays out of equals, hashCode and copy,
     * and every instance reports the same string.
     */
    override val type: String
        get() = "PersonalOfferTypeMedium"

    /**
     * Declared in the class body, so it is excluded from equals, hashCode, toString and copy, and
     * every copy starts again at SHOW.
     */
    var visibility: ELKVisibility = ELKVisibility.SHOW

    // titleColor is not required for the offer to count as filled
    override val isFill: Boolean get() {
        // Needs each listed field non-null and widgets non-null and non-empty. An otherwise
        // complete offer with widgets = emptyList() gives false. commId, load, loadLite,
        // widgetName, side and value are never checked.
        return templateId != null &&
            title != null &&
            description != null &&
            adText != null &&
            backTitle != null &&
            backDescription != null &&
            adHideTitle != null &&
            adHideDescription != null &&
            adHideImageUrl != null &&
            cardImageUrl != null &&
            descriptionColor != null &&
            adTextColor != null &&
            adBackgroundColor != null &&
            imageBackgroundColor != null &&
            backTitleColor != null &&
            backDescriptionColor != null &&
            backgroundColor != null &&
            dotsColor != null &&
            weight != null &&
            click != null &&
            widgets?.isNotEmpty() == true
    }

    override fun replaceWidgets(widgets: List<ELKData>?): ELKData {
        // copy keeps all other constructor values but resets visibility to SHOW. Passing null or
        // an empty list yields an offer whose isFill is false.
        return copy(widgets = widgets)
    }
}
