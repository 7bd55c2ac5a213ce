/*
 * Holds the data of a HotkeyPrime ELK widget and lets callers swap its child widget list while
 * keeping every other field.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

data class HotkeyPrimeElkData(
    val title: String?,
    val icon: String?,
    override val click: ClickData?,

    override val load: String?,
    override val loadLite: String?,

    override val widgetName: String?,
    private val liteELK: Boolean,

    override val widgets: List<ELKData>?
) : ELKData,
    ELKLoadable {

    override val type = "HotkeyPrime"

    override val isLiteELK: Boolean get() = liteELK
    /**
     * True when title, icon or load is set, or widgets has at least one entry. With only click,
     * loadLite or widgetName set, or with an empty widgets list, it is false.
     */
    override val isFill: Boolean get() =  (
            title != null ||
                    icon != null ||
                    load != null ||
                    widgets?.isNotEmpty() == true
            )
    /**
     * Builds a new copy and leaves the receiver unchanged.
     */
    override fun replaceWidgets(widgets: List<ELKData>?): ELKData =
        HotkeyPrimeElkData(
            title = title,
            icon = icon,
            click = click,
            load = load,
            loadLite = loadLite,
            widgetName = widgetName,
            liteELK = liteELK,
            widgets = widgets
        )

    override fun toString() =
        "ELKHotKeyPrime(title=$title, icon=$icon, click=$click, load=$load, loadLite=$loadLite, " +
            "widgetName=$widgetName, isLiteELK=$liteELK, widgets=$widgets)"
}
