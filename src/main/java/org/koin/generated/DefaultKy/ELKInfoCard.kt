package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

/**
 * The "InfoCard" ELK element, with the fields ElementParser reads from its response data.
 */
data class ELKInfoCard(
    val title: String?,
    val titleIcon: String?,
    val logos: List<String>?,
    val currency: String?,
    val valueCurrency: String?,
    val isSingleLine: Boolean?,
    val isIconTint: Boolean?,
    val isShowClickable: Boolean?,
    val description: String?,
    val value: String?,
    override val click: ClickData?,
    override val load: String?,
    override val loadLite: String?,
    override val widgetName: String?,
    override val isLiteELK: Boolean,
    override val widgets: List<ELKData>?,
) : ELKData, ELKLoadable {

    override val type: String
        get() = "InfoCard"

    /** Filled, as InfoCardLong, once any of title, value or description is there. */
    override val isFill: Boolean
        get() = !(title == null && value == null && description == null)

    override fun replaceWidgets(widgets: List<ELKData>?): ELKData = copy(widgets = widgets)
}

/**
 * The element handed with its click to the info card's click callback (ClickableModifierFactory,
 * CallbackInvoker): renderElementItem's `(ClickData, ELKInfoCard) -> Unit`.
 */
typealias ElementModel = ELKInfoCard
