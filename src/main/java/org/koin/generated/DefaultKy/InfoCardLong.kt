/*
 * Data model for a long info card in the ELK widget tree, exposing its click data, a fixed type
 * tag, a fill check and a way to swap child widgets.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

data class InfoCardLong(
    val title: String?,
    val icon: String?,
    val subtype: NestedElement,
    val isIconTint: Boolean?,
    val isShowClickable: Boolean?,
    val description: String?,
    val value: String?,
    private val click: ClickData?,
    override val load: String?,
    override val loadLite: String?,
    override val widgetName: String?,
    override val isLiteELK: Boolean,
    override val widgets: List<ELKData?>?,
): ELKData, ClickableElement, ExtraTextHolder {

    override val type: String = "InfoCardLong"

    override fun getClick(): ClickData? {
        return click
    }

    /**
     * False only when title, value and description are all null; empty strings still count as
     * filled, and an icon alone leaves the card unfilled.
     */
    override val isFill: Boolean get() {
        return !(title == null && value == null && description == null)
    }

    /**
     * copy rebuilds from constructor properties only, so caption, tooltip, badge and footer on the
     * result start as null.
     */
    override fun replaceWidgets(widgets: List<ELKData>?): ELKData {
        return copy(
            widgets = widgets
        )
    }

    override var caption: String? = null
    override var tooltip: String? = null
    override var badge: String? = null
    override var footer: String? = null

    override fun toString(): String {
        return "ELKInfoCardLong(title=$title, icon=$icon, subtype=$subtype, isIconTint=$isIconTint, " +
            "isShowClickable=$isShowClickable, description=$description, value=$value, click=$click, " +
            "load=$load, loadLite=$loadLite, widgetName=$widgetName, isLiteELK=$isLiteELK, widgets=$widgets)"
    }
}
