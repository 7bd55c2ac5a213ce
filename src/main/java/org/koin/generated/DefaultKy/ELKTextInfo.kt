/*
 * Holds a text widget node with a title, a description, an optional click payload, load sources
 * and child widgets, and reports itself as type TextInfo to ELKData and ELKLoadable callers. It is
 * immutable: replaceWidgets builds a new instance, and equals, hashCode and toString are written
 * by hand over all eight constructor fields.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

class ELKTextInfo(
    val title: String?,
    val description: String?,
    override val click: ActionPayload?,
    override val load: String?,
    override val loadLite: String?,
    override val widgetName: String?,
    val liteELK: Boolean,
    override val widgets: List<ELKData>?
) : ELKData, ELKLoadable{
    /**
     * Leaves click null and passes every other argument through in the primary constructor's
     * order.
     */
    constructor(
        title: String?,
        description: String?,
        load: String?,
        loadLite: String?,
        widgetName: String?,
        liteELK: Boolean,
        widgets: List<ELKData>?
    ) : this(title, description, null, load, loadLite, widgetName, liteELK, widgets)

    override val type: String
        get() = "TextInfo"

    override val isFill: Boolean get() {
        // True only for a non-empty description: null or "" gives false, while " " gives true;
        // title is not considered.
        return description.isNullOrEmpty().not()
    }

    override val isLiteELK: Boolean get() {
        return liteELK
    }

    /**
     * Returns a new node with every other field copied by reference and this one unchanged; the
     * given list is stored as is, null included.
     */
    override fun replaceWidgets(widgets: List<ELKData>?): ELKData {
        return ELKTextInfo(
            title = this.title,
            description = this.description,
            click = this.click,
            load = this.load,
            loadLite = this.loadLite,
            widgetName = this.widgetName,
            liteELK = this.liteELK,
            widgets = widgets
        )
    }

    override fun toString(): String {
        // Prints liteELK under the label isLiteELK.
        return "ELKTextInfo(title=$title, description=$description, click=$click, load=$load, loadLite=$loadLite, widgetName=$widgetName, isLiteELK=$liteELK, widgets=$widgets)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ELKTextInfo) return false

        if (title != other.title) return false
        if (description != other.description) return false
        if (click != other.click) return false
        if (load != other.load) return false
        if (loadLite != other.loadLite) return false
        if (widgetName != other.widgetName) return false
        if (liteELK != other.liteELK) return false
        if (widgets != other.widgets) return false
        return true
    }

    /**
     * Null fields and false add 0, true adds 1, folded with factor 31; all nulls with liteELK true
     * give 31*(31*0+1)+0 = 31. Uses the same fields as equals, so equal nodes hash alike.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (click?.hashCode() ?: 0)
        result = 31 * result + (load?.hashCode() ?: 0)
        result = 31 * result + (loadLite?.hashCode() ?: 0)
        result = 31 * result + (widgetName?.hashCode() ?: 0)
        result = 31 * result + (if (liteELK) 1 else 0)
        result = 31 * result + (widgets?.hashCode() ?: 0)
        return result
    }

}
