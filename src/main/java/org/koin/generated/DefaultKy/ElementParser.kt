/*
 * Turns server-described `Item` trees into `ELKData` UI models. `parseElement` matches `item.type`
 * against a fixed set of built-in kinds and builds the matching model. For any other type it looks
 * up a custom-element template in a repository that is resolved lazily from the global Koin
 * context, then copies that template with the item's data. Child lists (`widgets`, `buttons`) go
 * through `parseAll`, which calls `parseElement` on each child, so the two recurse into each other
 * down the whole tree. `CustomElementRepository` must be registered in Koin before the first
 * unknown type is parsed.
 */
package org.koin.generated.DefaultKy

import org.koin.core.context.GlobalContext
import sid.sdk.ui.models.root.ELKData

/**
 * The repository is resolved on first access, under a lock, and the same instance is reused
 * afterwards. If resolution throws, for example because Koin has not been started, the lazy stays
 * uninitialized and the next access tries again.
 */
val parserHolder: Lazy<CustomElementRepository> =
    lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalContext.get().get<CustomElementRepository>() }

/**
 * Превращает Item в модель ELKData. Неизвестные встроенные типы ищутся среди шаблонов
 * пользовательских элементов; если шаблона нет, возвращается null.
 */
fun parseElement(item: Item): ELKData? {
    // `data` may be null. Every read below uses a safe call, so a null `data` gives a model whose
    // nullable fields are all null. `isLiteELK` is then false, because `null == true` is false.
    val response = item.data
    // A null `type` matches no branch of the `when` below and reaches the template lookup, which
    // skips it.
    val type = item.type

    // Matching is exact and case-sensitive. Some branches fill gaps differently: InfoCardLong uses
    // `picture` when `titleIcon` is null, PhoneBlock uses `valueClick` when `click` is null, and
    // ItemDataButton treats a null `isPaint` as true (`!= false`).
    val builtInElement: ELKData? = when (type) {
        "InfoCard" ->
            ELKInfoCard(
                response?.title,
                response?.titleIcon,
                response?.logos,
                response?.currency,
                response?.valueCurrency,
                response?.isSingleLine,
                response?.isIconTint,
                response?.isShowClickable,
                response?.description,
                response?.value,
                response?.click,
                item.load,
                item.loadLite,
                response?.widgetName,
                response?.isLiteELK == true,
                response?.widgets?.let { parseAll(it) }
            )
        "InfoCardLong" ->
            InfoCardLong(
                response?.title,
                response?.titleIcon ?: response?.picture,
                resolveType(response, null),
                response?.isIconTint,
                response?.isShowClickable,
                response?.description,
                response?.value,
                response?.click,
                item.load,
                item.loadLite,
                response?.widgetName,
                response?.isLiteELK == true,
                response?.widgets?.let { parseAll(it) }
            )
        "UserInfoMini" -> UserInfoMiniModel(
            response?.title,
            response?.icon,
            response?.badge,
            response?.iconSize,
            response?.initials,
            response?.value,
            resolveTypeOrDefault(response, null),
            response?.isShowClickable,
            response?.avatarBackgroundColorLight?.toColorModel(),
            response?.avatarBackgroundColorDark?.toColorModel(),
            response?.avatarTextColorLight?.toColorModel(),
            response?.avatarTextColorDark?.toColorModel(),
            response?.phoneNumberColorLight?.toColorModel(),
            response?.phoneNumberColorDark?.toColorModel(),
            response?.valueClick,
            item.load,
            item.loadLite,
            response?.widgetName,
            response?.isLiteELK == true,
            response?.widgets?.let { parseAll(it) },
        )
        "UserInfo" -> ELKUserInfo(
            response?.title,
            response?.icon,
            response?.badge,
            response?.iconSize,
            response?.initials,
            response?.value,
            response?.valueClick,
            item.load,
            item.loadLite,
            response?.widgetName,
            response?.isLiteELK == true,
            response?.widgets?.let { parseAll(it) },
        )
        "ChipMedium" -> parseBase(item)
        "Hotkey" -> ELKHotKey(
            response?.title,
            response?.icon,
            response?.click,
            item.load,
            item.loadLite,
            response?.widgetName,
            response?.isLiteELK == true,
            response?.widgets?.let { parseAll(it) }
        )
        "HotkeyPrime" ->
            HotkeyPrimeElkData(
                response?.title,
                response?.icon,
                response?.click,
                item.load,
                item.loadLite,
                response?.widgetName,
                response?.isLiteELK == true,
                response?.widgets?.let { parseAll(it) }
            )
        "ItemDataButton" -> GalleryElementData(
            response?.title,
            response?.icon,
            response?.isPaint != false,
            response?.click,
            item.load,
            item.loadLite,
            response?.widgetName,
            response?.isLiteELK == true,
            response?.widgets?.let { parseAll(it) },
        )
        "NoScrollSection" -> NoScrollSectionData(
            response?.title,
            response?.icon,
            item.load,
            item.loadLite,
            response?.widgetName,
            response?.isLiteELK == true,
            response?.widgets?.let { parseAll(it) }
        )
        "ScrollSection" -> ELKScrollSection(
            response?.title,
            response?.icon,
            item.load,
            item.loadLite,
            response?.widgetName,
            response?.isLiteELK == true,
            response?.widgets?.let { parseAll(it) }
        )
        "ListSection" -> ELKListSection(
            response?.title,
            response?.icon,
            item.load,
            item.loadLite,
            response?.widgetName,
            response?.isLiteELK == true,
            response?.widgets?.let { parseAll(it) }
        )
        "TableSection" -> ELKTableSection(
            response?.title,
            response?.icon,
            response?.divider,
            item.load,
            item.loadLite,
            response?.widgetName,
            response?.isLiteELK == true,
            response?.widgets?.let { parseAll(it) }
        )
        "SliderSection" -> SliderSectionData(
            item.load,
            item.loadLite,
            response?.widgetName,
            response?.isLiteELK == true,
            response?.widgets?.let { parseAll(it) },
            item.itemProperty?.offersUrl,
            item.itemProperty?.autoScroll,
            item.itemProperty?.showTime
        )
        "Spacer" -> ELKSpacer(
            response?.height,
            response?.width,
            item.load,
            item.loadLite,
            response?.widgetName,
            response?.isLiteELK == true,
            response?.widgets?.let { parseAll(it) }
        )
        "PhoneBlock" -> ELKPhoneBlock(
            response?.value,
            response?.icon,
            response?.click ?: response?.valueClick,
            item.load,
            item.loadLite,
            response?.widgetName,
            response?.isLiteELK == true,
            response?.widgets?.let { parseAll(it) }
        )
        "TextInfo" -> ELKTextInfo(
            response?.title,
            response?.description,
            item.load,
            item.loadLite,
            response?.widgetName,
            response?.isLiteELK == true,
            response?.widgets?.let { parseAll(it) }
        )
        "PersonalOfferTypeMedium" -> parseOfferMedium(item)
        else -> null
    }

    // Every named branch builds a non-null model, so only the `else` case reaches the template
    // fallback. A template registered under a built-in type name is therefore never used.
    if (builtInElement != null) return builtInElement

    // Неизвестный встроенный тип: берём шаблон пользовательского элемента и копируем его с данными ответа
    val templateEntry = type?.let { key ->
        parserHolder.value.getCustomElement(key)
    }

    // The template entry is null either when `type` is null or when the repository has no template
    // for that key.
    if (templateEntry == null) {
        log("UI_PARSER", "We couldn't parse unknown type - $type")
        // The null return makes `parseAll` drop this item, while its siblings are still parsed.
        return null
    }
    // Each named argument overwrites the template's value with the response's value, even when the
    // response value is null. Only template properties not listed here keep their template values.
    // Note that `subtype` is stored as `gravity`, and that `buttons` and `widgets` are parsed
    // recursively.
    return templateEntry.copy(
        title = response?.title,
        badge = response?.badge,
        initials = response?.initials,
        icon = response?.icon,
        iconSize = response?.iconSize,
        value = response?.value,
        description = response?.description,
        titleIcon = response?.titleIcon,
        picture = response?.picture,
        valueCurrency = response?.valueCurrency,
        currency = response?.currency,
        logos = response?.logos,
        divider = response?.divider,
        isPaint = response?.isPaint,
        space = response?.space,
        isShowClickable = response?.isShowClickable,
        isSingleLine = response?.isSingleLine,
        isIconTint = response?.isIconTint,
        gravity = response?.subtype,
        height = response?.height,
        width = response?.width,
        templateId = response?.templateId,
        adText = response?.adText,
        backTitle = response?.backTitle,
        backDescription = response?.backDescription,
        weight = response?.weight,
        cardImageUrl = response?.cardImageUrl,
        titleColor = response?.titleColor?.toColorModel(),
        descriptionColor = response?.descriptionColor?.toColorModel(),
        backgroundColor = response?.backgroundColor?.toColorModel(),
        adTextColor = response?.adTextColor?.toColorModel(),
        adBackgroundColor = response?.adBackgroundColor?.toColorModel(),
        imageBackgroundColor = response?.imageBackgroundColor?.toColorModel(),
        backTitleColor = response?.backTitleColor?.toColorModel(),
        dotsColor = response?.dotsColor?.toColorModel(),
        backDescriptionColor = response?.backDescriptionColor?.toColorModel(),
        buttons = response?.buttons?.let { parseAll(it) },
        load = item.load,
        loadLite = item.loadLite,
        widgetName = response?.widgetName,
        isLiteELK = response?.isLiteELK == true,

        any1 = response?.any1, any2 = response?.any2, any3 = response?.any3, any4 = response?.any4,
        any5 = response?.any5, any6 = response?.any6, any7 = response?.any7, any8 = response?.any8,
        any9 = response?.any9, any10 = response?.any10,

        widgets = response?.widgets?.let { parseAll(it) }
    ).also {
        // `click` and `valueClick` are assigned on the copied instance after `copy` returns. Like
        // the copied fields, they take the response's values, null included.
        it.click = response?.click
        it.valueClick = response?.valueClick
    }
}

/**
 * Builds the model for ChipMedium items. `run` receives the nullable `data` as `this`, so every
 * field read needs `this?.`. The item-level `load` and `loadLite` are read from `item` rather than
 * from `data`.
 */
fun parseBase(item: Item): ELKChipModel {
    return item.data.run {
        ELKChipModel(
            this?.title,
            this?.icon,
            titleColor = this?.titleColor?.toColorModel(),
            backgroundColor = this?.backgroundColor?.toColorModel(),
            click = this?.click,
            load = item.load,
            loadLite = item.loadLite,
            widgetName = this?.widgetName,
            isLiteELK = this?.isLiteELK == true,
            widgets = this?.widgets?.let { parseAll(it) })
    }
}

fun parseOfferMedium(item: Item): ELKOfferMedium {
    // `buttons` wins only if parsing it yields at least one element. If `buttons` is null, empty,
    // or none of its entries parse (for example, every entry has an unknown type and no template),
    // `widgets` is parsed instead.
    val buttonsSources = item.data?.buttons
        ?.let { parseAll(it) }
        ?.takeIf { it.isNotEmpty() }
        ?: item.data?.widgets?.let { parseAll(it) }
    return item.data.run {
        // The chosen list is kept whole only if it contains an `ELKChipModel` whose title,
        // lowercased, equals "о рекламодателе". For example, a list holding a "О рекламодателе"
        // chip plus two other buttons is kept with all three. Otherwise `widgets` is null.
        ELKOfferMedium(
            this?.templateId,
            title = this?.title,
            description = this?.description,
            adText = this?.adText,
            backTitle = this?.backTitle,
            backDescription = this?.backDescription,
            adHideTitle = this?.adHideTitle,
            adHideDescription = this?.adHideDescription,
            adHideImageUrl = this?.adHideImageUrl,
            cardImageUrl = this?.cardImageUrl,
            titleColor = this?.titleColor?.toColorModel(),
            descriptionColor = this?.descriptionColor?.toColorModel(),
            adTextColor = this?.adTextColor?.toColorModel(),
            adBackgroundColor = this?.adBackgroundColor?.toColorModel(),
            imageBackgroundColor = this?.imageBackgroundColor?.toColorModel(),
            backTitleColor = this?.backTitleColor?.toColorModel(),
            backDescriptionColor = this?.backDescriptionColor?.toColorModel(),
            backgroundColor = this?.backgroundColor?.toColorModel(),
            dotsColor = this?.dotsColor?.toColorModel(),
            weight = this?.weight,
            click = this?.click,
            load = item.load,
            loadLite = item.loadLite,
            widgetName = this?.widgetName,
            isLiteELK = this?.isLiteELK == true,
            // Кнопки остаются, только если среди чипов есть «о рекламодателе»
            widgets = buttonsSources?.takeIf { list ->
                list.any { model ->
                    model is ELKChipModel &&
                        model.title?.lowercase() == "о рекламодателе"
                }
            }
        )
    }
}

/**
 * Returns a new list on every call. Parsed items keep their input order, and items that
 * `parseElement` cannot parse are left out. An empty input gives an empty list.
 */
fun parseAll(items: List<Item>): ArrayList<ELKData> {
    return ArrayList<ELKData>().apply {
        for (item in items) {
            // Calls `parseElement` on each child, which in turn calls `parseAll` on that child's
            // own `widgets` and `buttons`. Recursion depth therefore equals the nesting depth of
            // the input.
            parseElement(item)?.let { add(it) }
        }
    }
}
