/*
 * Holds a hotkey element as immutable data. The short constructor leaves the loading fields and
 * widgets empty, and replacing widgets returns a modified copy.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

data class ELKHotKey(
    val title: String?,
    val icon: String?,
    override val click: ClickData?,
    override val load: String?,
    override val loadLite: String?,
    override val widgetName: String?,
    override val isLiteELK: Boolean,
    override val widgets: List<ELKData>?,
) : ELKData, ELKLoadable {

    constructor(title: String?, icon: String?, click: ClickData?) :
            this(title, icon, click, null, null, null, false, null)

    override val type: String
        get() = "Hotkey"

    /**
     * True when title, icon or load is set or widgets has at least one entry, so a hotkey with
     * only a click is not filled.
     */
    override val isFill: Boolean get() = (title != null ||
            icon != null ||
            load != null ||
            !widgets.isNullOrEmpty())

    override fun replaceWidgets(widgets: List<ELKData>?): ELKData {
        return copy(widgets = widgets)
    }
}
