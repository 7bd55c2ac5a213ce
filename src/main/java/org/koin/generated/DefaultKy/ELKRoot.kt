/*
 * Serializable root node of the ELKData tree, holding partner and version data, load strings and
 * child widgets, with a fixed type of Root.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import sid.sdk.ui.models.root.ELKData

@Serializable
data class ELKRoot(
    @SerialName("partnerProperty")
    val partnerProperty: PartnerProperty? = null,

    @SerialName("versionPart")
    val versionPart: String? = null,

    @SerialName("load")
    override val load: String? = null,

    override val loadLite: String? = null,

    override val widgetName: String? = null,

    override val isLiteELK: Boolean = false,

    override val widgets: List<ELKData> = emptyList(),

    val rootType: ELKRootTypes
) : ELKData, ElementMeta {

    override val type: String = "Root"
    override var title: String? = null
    override var footer: String? = null
    override var tag: String? = null
    override var description: String? = null

    /**
     * The root counts as filled only when it has at least one widget.
     */
    override val isFill: Boolean get() {
        return widgets.isNotEmpty()
    }

    /**
     * A null argument keeps the current widgets, and copy() resets title, footer, tag and
     * description to null because they are not constructor properties.
     */
    override fun replaceWidgets(widgets: List<ELKData>?): ELKData {
        return copy(widgets = widgets ?: this.widgets)
    }
}
