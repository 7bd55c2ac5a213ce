/*
 * Immutable ELKData node for a scroll section with an optional title and icon. Its type is fixed,
 * and replaceWidgets returns a changed copy that leaves this instance untouched.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

data class ELKScrollSection(
    val title: String?,
    val icon: String?,
    override val load: String?,
    override val loadLite: String?,
    override val widgetName: String?,
    override val isLiteELK: Boolean,
    override val widgets: List<ELKData>?
) : ELKData {

    override val type: String = "ScrollSection"

    /**
     * Both null and an empty list count as not filled.
     */
    override val isFill: Boolean
        get() = !widgets.isNullOrEmpty()

    override fun replaceWidgets(list: List<ELKData>?): ELKData {
        return copy(widgets = list)
    }

    override fun toString(): String {
        return "ELKScrollSection(title=$title, icon=$icon, load=$load, loadLite=$loadLite, widgetName=$widgetName, isLiteELK=$isLiteELK, widgets=$widgets)"
    }
}
