/*
 * Spacer node whose sizes default to 0 and whose load fields default to null, so it can be built
 * with no arguments.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

data class ELKSpacer(
    val height: Int? = 0,
    val width: Int? = 0,
    override val load: String? = null,
    override val loadLite: String? = null,
    override val widgetName: String? = null,
    override val isLiteELK: Boolean = false,
    override val widgets: List<ELKData>? = null,
) : ELKData {

    override val type: String
        get() = "Spacer"

    /**
     * Always filled, whatever its widgets hold, unlike a list section, which needs children.
     */
    override val isFill: Boolean get() = true

    override fun replaceWidgets(widgets: List<ELKData>?): ELKData = copy(widgets = widgets)
}
