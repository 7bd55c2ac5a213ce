/*
 * Merges a partial server response into an element model that is already built, and returns a
 * fresh element of the same concrete kind. mapData picks a branch from the runtime class of the
 * existing element. For most fields it takes the response value when that value is non-null and
 * otherwise keeps the existing one, so a null in the response means keep, never clear. Nested
 * widget and button lists arrive as raw responses and become models through
 * ElementParser.parseAll, and colour values go through ColorModelUtils.toColorModel. Generic
 * custom elements are passed on to copyElement, while createCustomData builds a new root from a
 * root response instead of merging.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKCustomElement
import sid.sdk.ui.models.root.ELKData
import tn.Logger

/**
 * Keeps no state of its own, so its methods depend only on their arguments and on the parser,
 * resolver and colour helpers they call.
 */
public object ElementMapper {
    /**
     * Returns a new element of the same class as existing. It returns null when existing is a root
     * or of a kind no branch handles, so callers must handle null. The type argument always
     * overwrites the element's type. Any non-null response widget list is parsed and used in place
     * of the existing widgets, and only a null list keeps the existing ones. For a spacer,
     * item.height 16 with existing.height 8 gives 16, and item.height null gives 8.
     */
    public fun mapData(
        item: ELKDataResponse,
        existing: ELKData,
        type: String,
    ): ELKData? {
        // Branches are tested top to bottom and the first matching is check wins. If one of these
        // classes extends another, the subclass branch must stay above its parent's branch, or the
        // element is rebuilt as the parent.
        return when (existing) {
            is ELKHotKey -> {
                // Click resolves in three steps: item.click, then item.valueClick, then the old
                // click. With item.click null, item.valueClick "B" and existing.click "A", the
                // result is "B", and the separate valueClick is not kept on the element.
                val click = item.click ?: item.valueClick ?: existing.click
                ELKHotKey(
                    title = item.title ?: existing.title,
                    icon = item.icon ?: existing.icon,
                    click = click,
                    type = type,
                    loadLite = existing.loadLite,
                    widgetName = item.widgetName ?: existing.widgetName,
                    liteELK = item.isLiteELK ?: existing.liteELK,
                    widgets = item.widgets?.let(ElementParser::parseAll) ?: existing.widgets
                )
            }

            is HotkeyPrimeElkData -> {
                // This class exposes its click and lite flag through getter methods rather than
                // properties, but the merge rule is the same as for ELKHotKey.
                val click = item.click ?: item.valueClick ?: existing.getClick()
                HotkeyPrimeElkData (
                    title = item.title ?: existing.title,
                    icon = item.icon ?: existing.icon,
                    click = click,
                    type = type,
                    loadLite = existing.loadLite,
                    widgetName = item.widgetName ?: existing.widgetName,
                    liteELK = item.isLiteELK ?: existing.isLiteELK(),
                    widgets = item.widgets?.let(ElementParser::parseAll) ?: existing.widgets
                )
            }

            is ELKInfoCard -> {
                // Each display field here, including currency, valueCurrency and logos, is merged
                // on its own. A response that sends only value therefore keeps the old currency
                // beside the new number.
                val click = item.click ?: item.valueClick ?: existing.click
                ELKInfoCard(
                    title = item.title ?: existing.title,
                    titleIcon = item.titleIcon ?: existing.titleIcon,
                    logos = item.logos ?: existing.logos,
                    currency = item.currency ?: existing.currency,
                    valueCurrency = item.valueCurrency ?: existing.valueCurrency,
                    isSingleLine = item.isSingleLine ?: existing.isSingleLine,
                    isIconTint = item.isIconTint ?: existing.isIconTint,
                    isShowClickable = item.isShowClickable ?: existing.isShowClickable,
                    description = item.description ?: existing.description,
                    value = item.value ?: existing.value,
                    click = click,
                    type = type,
                    loadLite = existing.loadLite,
                    widgetName = item.widgetName ?: existing.widgetName,
                    isLiteELK = item.isLiteELK ?: existing.isLiteELK,
                    widgets = item.widgets?.let(ElementParser::parseAll) ?: existing.widgets
                )
            }

            is NoScrollSectionData -> {
                // Section containers have no click to merge. The widgets list is replaced as a
                // whole rather than merged child by child, so a response listing one widget drops
                // all the others.
                NoScrollSectionData(
                    title = item.title ?: existing.title,
                    icon = item.icon ?: existing.icon,
                    type = type,
                    loadLite = existing.loadLite,
                    widgetName = item.widgetName ?: existing.widgetName,
                    isLiteELK = item.isLiteELK ?: existing.isLiteELK,
                    widgets = item.widgets?.let(ElementParser::parseAll) ?: existing.widgets
                )
            }

            is ELKScrollSection -> {
                ELKScrollSection(
                    title = item.title ?: existing.title,
                    icon = item.icon ?: existing.icon,
                    type = type,
                    loadLite = existing.loadLite,
                    widgetName = item.widgetName ?: existing.widgetName,
                    isLiteELK = item.isLiteELK ?: existing.isLiteELK,
                    widgets = item.widgets?.let(ElementParser::parseAll) ?: existing.widgets,
                )
            }

            is ELKTableSection -> {
                // The response's isLiteELK flag is stored in this class's liteFlag field, and
                // divider is the only table-specific field that is merged.
                ELKTableSection(
                    title = item.title ?: existing.title,
                    icon = item.icon ?: existing.icon,
                    divider = item.divider ?: existing.divider,
                    type = type,
                    loadLite = existing.loadLite,
                    widgetName = item.widgetName ?: existing.widgetName,
                    liteFlag = item.isLiteELK ?: existing.liteFlag,
                    widgets = item.widgets?.let(ElementParser::parseAll) ?: existing.widgets,
                )
            }

            is ELKUserInfo -> {
                val click = item.click ?: item.valueClick ?: existing.click
                ELKUserInfo(
                    title = item.title ?: existing.title,
                    icon = item.icon ?: existing.icon,
                    badge = item.badge ?: existing.badge,
                    iconSize = item.iconSize ?: existing.iconSize,
                    initials = item.initials ?: existing.initials,
                    value = item.value ?: existing.value,
                    click = click,
                    type = type,
                    loadLite = existing.loadLite,
                    widgetName = item.widgetName ?: existing.widgetName,
                    isLiteELK = item.isLiteELK ?: existing.isLiteELK,
                    widgets = item.widgets?.let(ElementParser::parseAll) ?: existing.widgets
                )
            }

            is ELKPhoneBlock -> {
                // A phone block has no title, so a title in the response is ignored for this kind.
                val click = item.click ?: item.valueClick ?: existing.click
                ELKPhoneBlock(
                    value = item.value ?: existing.value,
                    icon = item.icon ?: existing.icon,
                    click = click,
                    type = type,
                    loadLite = existing.loadLite,
                    widgetName = item.widgetName ?: existing.widgetName,
                    isLiteELK = item.isLiteELK ?: existing.isLiteELK,
                    widgets = item.widgets?.let(ElementParser::parseAll) ?: existing.widgets
                )
            }

            is ELKListSection -> {
                // No loadLite is passed here. liteElk is copied from existing and is separate from
                // isLiteELK, which the response can still change.
                ELKListSection(
                    title = item.title ?: existing.title,
                    icon = item.icon ?: existing.icon,
                    type = type,
                    liteElk = existing.liteElk,
                    widgetName = item.widgetName ?: existing.widgetName,
                    isLiteELK = item.isLiteELK ?: existing.isLiteELK,
                    widgets = item.widgets?.let(ElementParser::parseAll) ?: existing.widgets
                )
            }

            is GalleryElementData -> {
                // isPaint follows the keep-if-null rule, so a response can set it to false, and
                // only an absent value keeps the old setting.
                val click = item.click ?: item.valueClick ?: existing.click
                GalleryElementData(
                    title = item.title ?: existing.title,
                    icon = item.icon ?: existing.icon,
                    isPaint = item.isPaint ?: existing.isPaint,
                    click = click,
                    type = type,
                    loadLite = existing.loadLite,
                    widgetName = item.widgetName ?: existing.widgetName,
                    isLiteELK = item.isLiteELK ?: existing.isLiteELK,
                    widgets = item.widgets?.let(ElementParser::parseAll) ?: existing.widgets
                )
            }

            is InfoCardLong -> {
                val click = item.click ?: item.valueClick ?: existing.getClick()
                // titleIcon falls back through two response fields, item.titleIcon and then
                // item.picture, before using existing, so a response that carries only picture
                // still changes the icon. subtype is worked out by TypeResolver.resolveType from
                // the response and the old subtype.
                InfoCardLong(
                    title = item.title ?: existing.title,
                    titleIcon = item.titleIcon ?: item.picture ?: existing.titleIcon,
                    description = item.description ?: existing.description,
                    value = item.value ?: existing.value,
                    subtype = TypeResolver.resolveType(item, existing.subtype),
                    click = click,
                    isIconTint = item.isIconTint ?: existing.isIconTint,
                    isShowClickable = item.isShowClickable ?: existing.isShowClickable,
                    type = type,
                    loadLite = existing.getLoadLite(),
                    widgetName = item.widgetName ?: existing.getWidgetName(),
                    isLiteELK = item.isLiteELK ?: existing.isLiteELK(),
                    widgets = item.widgets?.let(ElementParser::parseAll) ?: existing.getWidgets()
                )
            }

            is UserInfoMiniModel -> {
                // Each of the six colours is converted only when the response supplies it, and
                // otherwise the existing converted colour is reused. subtype goes through
                // resolveTypeOrDefault, a different resolver call from the one InfoCardLong uses.
                val click = item.click ?: item.valueClick ?: existing.click
                UserInfoMiniModel(
                    title = item.title ?: existing.title,
                    icon = item.icon ?: existing.icon,
                    badge = item.badge ?: existing.badge,
                    iconSize = item.iconSize ?: existing.iconSize,
                    initials = item.initials ?: existing.initials,
                    value = item.value ?: existing.value,
                    avatarBackgroundColorLight = item.avatarBackgroundColorLight?.let { ColorModelUtils.toColorModel(it) }
                       ?: existing.avatarBackgroundColorLight,
                    avatarBackgroundColorDark = item.avatarBackgroundColorDark?.let { ColorModelUtils.toColorModel(it) }
                       ?: existing.avatarBackgroundColorDark,
                    avatarTextColorLight = item.avatarTextColorLight?.let { ColorModelUtils.toColorModel(it) }
                       ?: existing.avatarTextColorLight,
                    avatarTextColorDark = item.avatarTextColorDark?.let { ColorModelUtils.toColorModel(it) }
                       ?: existing.avatarTextColorDark,
                    phoneNumberColorLight = item.phoneNumberColorLight?.let { ColorModelUtils.toColorModel(it) }
                       ?: existing.phoneNumberColorLight,
                    phoneNumberColorDark = item.phoneNumberColorDark?.let { ColorModelUtils.toColorModel(it) }
                       ?: existing.phoneNumberColorDark,
                    click = click,
                    space = item.space ?: existing.space,
                    subtype = TypeResolver.resolveTypeOrDefault(item, existing.subtype),
                    isShowClickable = item.isShowClickable ?: existing.isShowClickable,
                    type = type,
                    loadLite = existing.loadLite,
                    widgetName = item.widgetName ?: existing.widgetName,
                    isLiteELK = item.isLiteELK ?: existing.isLiteELK,
                    widgets = item.widgets?.let(ElementParser::parseAll) ?: existing.widgets
                )
            }

            is SliderSectionData -> {
                // offersUrl, autoScroll and showTime always come from existing, so no response can
                // change them. The response's isLiteELK flag is stored in literELK.
                SliderSectionData(
                    type = type,
                    loadLite = existing.loadLite,
                    widgetName = item.widgetName ?: existing.widgetName,
                    literELK = item.isLiteELK ?: existing.literELK,
                    widgets = item.widgets?.let(ElementParser::parseAll) ?: existing.widgets,
                    offersUrl = existing.offersUrl,
                    autoScroll = existing.autoScroll,
                    showTime = existing.showTime,
                )
            }

            is ELKOfferMedium -> {
                // The list is chosen before filtering, from the response when it is present and
                // otherwise from existing. The filter below therefore also applies to widgets kept
                // from the old element.
                val parsedWidgets = item.widgets?.let { ElementParser.parseAll(it) } ?: existing.widgets
                // Widgets are kept only when they contain the "о рекламодателе" chip
                val filteredWidgets = parsedWidgets?.takeIf { widgetsList ->
                    widgetsList.any {
                        // Only the chip title is lowercased, so a chip title in any letter case
                        // matches, while a null title never matches. If no chip matches, widgets
                        // becomes null rather than an empty list, and an empty list also ends up
                        // null because any returns false.
                        it is ELKChipModel && it.title?.lowercase() == "о рекламодателе"
                    }
                }
                // templateId always comes from existing here, while copyElement lets the response
                // replace it.
                ELKOfferMedium(
                    templateId = existing.templateId,
                    title = item.title ?: existing.title,
                    description = item.description ?: existing.description,
                    adText = item.adText ?: existing.adText,
                    backTitle = item.backTitle ?: existing.backTitle,
                    backDescription = item.backDescription ?: existing.backDescription,
                    weight = item.weight ?: existing.weight,
                    cardImageUrl = item.cardImageUrl ?: existing.cardImageUrl,
                    adHideTitle = item.adHideTitle ?: existing.adHideTitle,
                    adHideDescription = item.adHideDescription ?: existing.adHideDescription,
                    adHideImageUrl = item.adHideImageUrl ?: existing.adHideImageUrl,
                    titleColor = item.titleColor?.let { ColorModelUtils.toColorModel(it) } ?: existing.titleColor,
                    descriptionColor = item.descriptionColor?.let { ColorModelUtils.toColorModel(it) } ?: existing.descriptionColor,
                    adTextColor = item.adTextColor?.let { ColorModelUtils.toColorModel(it) } ?: existing.adTextColor,
                    adBackgroundColor = item.adBackgroundColor?.let { ColorModelUtils.toColorModel(it) }
                        ?: existing.adBackgroundColor,
                    imageBackgroundColor = item.imageBackgroundColor?.let { ColorModelUtils.toColorModel(it) }
                        ?: existing.imageBackgroundColor,
                    backTitleColor = item.backTitleColor?.let { ColorModelUtils.toColorModel(it) }
                        ?: existing.backTitleColor,
                    backDescriptionColor = item.backDescriptionColor?.let { ColorModelUtils.toColorModel(it) }
                        ?: existing.backDescriptionColor,
                    backgroundColor = item.backgroundColor?.let { ColorModelUtils.toColorModel(it) }
                        ?: existing.backgroundColor,
                    dotsColor = item.dotsColor?.let { ColorModelUtils.toColorModel(it) }
                        ?: existing.dotsColor,
                    click = item.click ?: item.valueClick ?: existing.click,
                    type = type,
                    loadLite = existing.loadLite,
                    widgetName = item.widgetName ?: existing.widgetName,
                    isLiteELK = item.isLiteELK ?: existing.isLiteELK,
                    widgets = filteredWidgets
                )
            }

            is ELKChipModel -> {
                // A chip takes its click from item.click alone and does not consult valueClick, so
                // a response with only valueClick keeps the old click.
                ELKChipModel(
                    title = item.title ?: existing.title,
                    icon = item.icon ?: existing.icon,
                    titleColor = item.titleColor?.let { ColorModelUtils.toColorModel(it) }
                        ?: existing.titleColor,
                    backgroundColor = item.backgroundColor?.let { ColorModelUtils.toColorModel(it) }
                        ?: existing.backgroundColor,
                    click = item.click ?: existing.click,
                    type = type,
                    loadLite = existing.loadLite,
                    widgetName = item.widgetName ?: existing.widgetName,
                    isLiteELK = item.isLiteELK ?: existing.isLiteELK,
                    widgets = item.widgets?.let(ElementParser::parseAll) ?: existing.widgets,
                )
            }

            is ELKSpacer -> {
                // Sizes use the keep-if-null rule, so a response of 0 replaces the old size, and
                // only a missing size keeps it.
                ELKSpacer(
                    height = item.height ?: existing.height,
                    width = item.width ?: existing.width,
                    type = type,
                    loadLite = existing.loadLite,
                    widgetName = item.widgetName ?: existing.widgetName,
                    liteElk = item.isLiteELK ?: existing.liteElk,
                    widgets = item.widgets?.let(ElementParser::parseAll) ?: existing.widgets
                )
            }

            is ELKTextInfo -> {
                // value is set to null on every merge, whatever the response or the existing
                // element holds, so only title and description carry text across.
                ELKTextInfo(
                    title = item.title ?: existing.title,
                    description = item.description ?: existing.description,
                    value = null,
                    type = type,
                    loadLite = existing.loadLite,
                    widgetName = item.widgetName ?: existing.widgetName,
                    liteELK = item.isLiteELK ?: existing.liteELK,
                    widgets = item.widgets?.let(ElementParser::parseAll) ?: existing.widgets
                )
            }


            is ELKCustomElement -> copyElement(item, type, existing)
            is ELKRoot -> null
            else -> {
                // Any other ELKData kind is reported and then dropped as null, unlike ELKRoot,
                // which returns null without a report. A new element class therefore needs its own
                // branch above to come through a merge.
                Logger.reportUnhandled()
                null
            }
        }
    }

    /**
     * Builds a fresh root rather than merging. The response's partnerProperty becomes widgetName,
     * screenName becomes the title and description is always null. Missing sections give an empty
     * list, so the root's widgets are never null.
     */
    public fun createCustomData(
        parent: RootELKResponse,
        type: String,
        screenName: String,
        env: ScreenKind,
    ): ELKRoot =
        ELKRoot(
            widgetName = parent.partnerProperty,
            type = type,
            title = screenName,
            description = null,
            widgets = parent.sections?.let { ElementParser.parseAll(it) } ?: emptyList(),
            env = env
        )

    /**
     * Merges a generic custom element through its copy method. Unlike mapData's branches, subtype
     * comes straight from item.subtype without TypeResolver, templateId can be replaced, and
     * buttons are parsed with ElementParser.parseAll the same way as widgets.
     */
    public fun copyElement(item: ELKDataResponse, type: String, existing: ELKCustomElement):
        ELKCustomElement {
        // Colours are converted only when the response sends them. The slots any1 to any10 are
        // merged with the same keep-if-null rule and are not interpreted here.
        val mapped =
            existing.copy(
                title = item.title ?: existing.title,
                badge = item.badge ?: existing.badge,
                initials = item.initials ?: existing.initials,
                icon = item.icon ?: existing.icon,
                iconSize = item.iconSize ?: existing.iconSize,
                value = item.value ?: existing.value,
                description = item.description ?: existing.description,
                titleIcon = item.titleIcon ?: existing.titleIcon,
                picture = item.picture ?: existing.picture,
                valueCurrency = item.valueCurrency ?: existing.valueCurrency,
                currency = item.currency ?: existing.currency,
                logos = item.logos ?: existing.logos,
                divider = item.divider ?: existing.divider,
                isPaint = item.isPaint ?: existing.isPaint,
                space = item.space ?: existing.space,
                isShowClickable = item.isShowClickable ?: existing.isShowClickable,
                isSingleLine = item.isSingleLine ?: existing.isSingleLine,
                isIconTint = item.isIconTint ?: existing.isIconTint,
                subtype = item.subtype ?: existing.subtype,
                height = item.height ?: existing.height,
                width = item.width ?: existing.width,
                templateId = item.templateId ?: existing.templateId,
                adText = item.adText ?: existing.adText,
                backTitle = item.backTitle ?: existing.backTitle,
                backDescription = item.backDescription ?: existing.backDescription,
                weight = item.weight ?: existing.weight,
                cardImageUrl = item.cardImageUrl ?: existing.cardImageUrl,
                titleColor = item.titleColor?.let { ColorModelUtils.toColorModel(it) } ?: existing.titleColor,
                descriptionColor = item.descriptionColor?.let { ColorModelUtils.toColorModel(it) } ?: existing.descriptionColor,
                backgroundColor = item.backgroundColor?.let { ColorModelUtils.toColorModel(it) } ?: existing.backgroundColor,
                adTextColor = item.adTextColor?.let { ColorModelUtils.toColorModel(it) } ?: existing.adTextColor,
                adBackgroundColor = item.adBackgroundColor?.let { ColorModelUtils.toColorModel(it) } ?: existing.adBackgroundColor,
                imageBackgroundColor = item.imageBackgroundColor?.let { ColorModelUtils.toColorModel(it) } ?: existing.imageBackgroundColor,
                backTitleColor = item.backTitleColor?.let { ColorModelUtils.toColorModel(it) } ?: existing.backTitleColor,
                dotsColor = item.dotsColor?.let { ColorModelUtils.toColorModel(it) } ?: existing.dotsColor,
                backDescriptionColor = item.backDescriptionColor?.let { ColorModelUtils.toColorModel(it) } ?: existing.backDescriptionColor,
                type = type,
                buttons = item.buttons?.let { ElementParser.parseAll(it) } ?: existing.buttons,
                widgetName = item.widgetName ?: existing.widgetName,
                isLiteELK = item.isLiteELK ?: existing.isLiteELK,
                any1 = item.any1 ?: existing.any1,
                any2 = item.any2 ?: existing.any2,
                any3 = item.any3 ?: existing.any3,
                any4 = item.any4 ?: existing.any4,
                any5 = item.any5 ?: existing.any5,
                any6 = item.any6 ?: existing.any6,
                any7 = item.any7 ?: existing.any7,
                any8 = item.any8 ?: existing.any8,
                any9 = item.any9 ?: existing.any9,
                any10 = item.any10 ?: existing.any10,
                widgets = item.widgets?.let { ElementParser.parseAll(it) } ?: existing.widgets
            )
        // click and valueClick are assigned after copy, which means they are mutable on the
        // result, and they are kept separate rather than folded into one click. With item.click
        // null, item.valueClick "B" and existing.click "A", the result has click "A" and
        // valueClick "B".
        mapped.click = item.click ?: existing.click
        mapped.valueClick = item.valueClick ?: existing.valueClick
        // The instance that received both assignments is returned, so callers see the merged click
        // fields.
        return mapped
    }
}
