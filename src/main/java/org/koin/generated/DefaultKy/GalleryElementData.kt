/*
 * Describes a gallery item button as ELK widget data that can also be loaded. It reports itself
 * filled only when a title is present. Widget replacement copies the data, keeping every other
 * field.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

data class GalleryElementData(
    val title: String?,
    val icon: String?,
    val isPaint: Boolean,
    override val click: ClickData?,
    override val load: String?,
    override val loadLite: String?,
    override val widgetName: String?,
    override val isLiteELK: Boolean,
    override val widgets: List<ELKData>?
) : ELKData, ELKLoadable {
    override val type = "ItemDataButton"

    override val isFill: Boolean get() {
        return title != null
    }

    override fun replaceWidgets(widgets: List<ELKData>?): ELKData {
        return copy(widgets = widgets)
    }

    /**
     * Only the text changes here; equality and hashing stay those the data class generates.
     */
    override fun toString(): String {
        return "ELKItemDataButtonBlock(title=$title, icon=$icon, isPaint=$isPaint, click=$click, load=$load, " +
                "loadLite=$loadLite, widgetName=$widgetName, isLiteELK=$isLiteELK, widgets=$widgets)"
    }
}
