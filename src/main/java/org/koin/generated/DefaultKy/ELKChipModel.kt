package org.koin.generated.DefaultKy

import sid.sdk.ui.models.ELKColorModel
import sid.sdk.ui.models.root.ELKData

/** Представляет собой данные для элемента ELK чипса */
data class ELKChipModel(
    /** Заголовок чипса */
    val title: String?,
    /** Иконка чипса */
    val icon: String?,
    /** Цвет заголовка чипса */
    val titleColor: ELKColorModel?,
    /** Цвет фона чипса */
    val backgroundColor: ELKColorModel?,
    /** Данные клика на чипс */
    override val click: ClickData?,
    /** Значение load ELK элемента */
    override val load: String?,
    /** Значение loadLite ELK элемента */
    override val loadLite: String?,
    /** Имя виджета */
    override val widgetName: String?,
    /** Признак lite ELK элемента */
    override val isLiteELK: Boolean,
    /** Список виджетов чипса */
    override val widgets: List<ELKData>?,
) : ELKData,
    ELKLoadable {
    /**
     * Constant whatever the field values are.
     */
    override val type: String
        get() = "ChipMedium"

    /**
     * Returns a new copy with only widgets replaced; this instance is unchanged.
     */
    override fun replaceWidgets(widgets: List<ELKData>?): ELKData = copy(widgets = widgets)

    /**
     * True only when title is non-empty, both colours are set and widgets holds at least one item;
     * icon and click are not checked.
     */
    override val isFill: Boolean
        get() = !title.isNullOrEmpty() && titleColor != null && backgroundColor != null && !widgets.isNullOrEmpty()

    override fun toString(): String =
        "ELKChip(title=$title, icon=$icon, titleColor=$titleColor, backgroundColor=$backgroundColor, " +
            "click=$click, load=$load, loadLite=$loadLite, widgetName=$widgetName, " +
            "isLiteELK=$isLiteELK, widgets=$widgets)"
}
