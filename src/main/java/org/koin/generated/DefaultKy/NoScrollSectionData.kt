/*
 * ELK section model with an optional title and icon, whose widget list is replaced by copying
 * rather than mutation.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

data class NoScrollSectionData(
    val title: String?,
    val icon: String?,
    override val load: String?,
    override val loadLite: String?,
    override val widgetName: String?,
    override val isLiteELK: Boolean,
    override val widgets: List<ELKData?>?,
) : ELKData {

    override val type = "NoScrollSection"

    /**
     * True when widgets is non-null with at least one element, even if every element is null.
     */
    override val isFill: Boolean
        get() = !widgets.isNullOrEmpty()

    override fun replaceWidgets(list: List<ELKData>?): ELKData {
        return copy(widgets = list)
    }

    /**
     * Prints the name ELKNoScrollSection and leaves out type, whose value is fixed.
     */
    override fun toString(): String = buildString {
        append("ELKNoScrollSection(title=").append(title)
        append(", icon=").append(icon)
        append(", load=").append(load)
        append(", loadLite=").append(loadLite)
        append(", widgetName=").append(widgetName)
        append(", isLiteELK=").append(isLiteELK)
        append(", widgets=").append(widgets)
        append(")")
    }
}
