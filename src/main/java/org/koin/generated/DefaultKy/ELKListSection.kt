/*
 * List section node in the element tree, carrying an optional title, an optional icon and child
 * widgets.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

data class ELKListSection(
    val title: String?,
    val icon: String?,
    override val load: String?,
    override val loadLite: String?,
    override val widgetName: String?,
    override val isLiteELK: Boolean,
    override val widgets: List<ELKData>?
) : ELKData {

    override val type: String
        get() = "ListSection"

    /**
     * Counts as filled only with at least one widget, so both null and an empty list give false.
     */
    override val isFill: Boolean get() = !widgets.isNullOrEmpty()
    /**
     * The copy keeps every other field, so only the children change.
     */
    override fun replaceWidgets(widgets: List<ELKData>?): ELKData = copy(widgets = widgets)
}
