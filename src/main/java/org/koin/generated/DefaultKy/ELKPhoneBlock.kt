/*
 * Immutable phone block model that fits into the ELKData tree. Equality, hashing and the text form
 * use only the eight constructor properties, and the four mutable display fields sit outside them.
 * replaceWidgets is how child widgets are swapped, and it returns a new block.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

data class ELKPhoneBlock(
    val value: String?,
    val icon: String?,
    override val click: ClickData?,
    override val load: String?,
    override val loadLite: String?,
    override val widgetName: String?,
    override val isLiteELK: Boolean,
    override val widgets: List<ELKData>?,
) : ELKData, ELKLoadable, ELKBlockDetails {

    /**
     * These four vars live in the class body, so equals, hashCode, toString and copy ignore them,
     * and a block made by replaceWidgets starts with all four null.
     */
    override var title: String? = null
    override var subtitle: String? = null
    override var iconUrl: String? = null
    override var label: String? = null

    /**
     * True whenever value is non-null, including an empty string.
     */
    override val isFill: Boolean
        get() = this.value != null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ELKPhoneBlock) return false
        if (this.value != other.value) return false
        if (this.icon != other.icon) return false
        if (this.click != other.click) return false
        if (this.load != other.load) return false
        if (this.loadLite != other.loadLite) return false
        if (this.widgetName != other.widgetName) return false
        if (this.isLiteELK != other.isLiteELK) return false
        if (this.widgets != other.widgets) return false
        return true
    }

    /**
     * Standard 31-multiplier hash in which null fields add 0. For example, all fields null and
     * isLiteELK true gives 1 after the flag step, then 31 after widgets.
     */
    override fun hashCode(): Int {
        var result = this.value?.hashCode() ?: 0
        result = 31 * result + (this.icon?.hashCode() ?: 0)
        result = 31 * result + (this.click?.hashCode() ?: 0)
        result = 31 * result + (this.load?.hashCode() ?: 0)
        result = 31 * result + (this.loadLite?.hashCode() ?: 0)
        result = 31 * result + (this.widgetName?.hashCode() ?: 0)
        result = 31 * result + if (this.isLiteELK) 1 else 0
        result = 31 * result + (this.widgets?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder("ELKPhoneBlock(value=")
        builder.append(this.value)
        builder.append(", icon=")
        builder.append(this.icon)
        builder.append(", click=")
        builder.append(this.click)
        builder.append(", load=")
        builder.append(this.load)
        builder.append(", loadLite=")
        builder.append(this.loadLite)
        builder.append(", widgetName=")
        builder.append(this.widgetName)
        builder.append(", isLiteELK=")
        builder.append(this.isLiteELK)
        builder.append(", widgets=")
        builder.append(this.widgets)
        builder.append(")")
        return builder.toString()
    }

    /**
     * Fixed type tag, the same for every instance.
     */
    override val type: String
        get() = "PhoneBlock"

    /**
     * Copies every other constructor property unchanged, and only widgets takes the argument,
     * which may be null.
     */
    override fun replaceWidgets(widgets: List<ELKData>?): ELKData = copy(
        value = this.value,
        icon = this.icon,
        click = this.click,
        load = this.load,
        loadLite = this.loadLite,
        widgetName = this.widgetName,
        isLiteELK = this.isLiteELK,
        widgets = widgets,
    )
}
