/*
 * Holds the data for one slider section as an ELKData node. isLiteELK is backed by literELK, type
 * is always "SliderSection", and replaceWidgets returns a copy in which only widgets changes.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

data class SliderSectionData(
    override val load: String?,
    override val loadLite: String?,
    override val widgetName: String?,
    val literELK: Boolean,
    override val widgets: List<ELKData>?,
    val offersUrl: String?,
    val autoScroll: Boolean?,
    val showTime: Float?,
): ELKData {
    override val isLiteELK: Boolean get() = literELK
    override val type: String get() = "SliderSection"
    override fun replaceWidgets(newWigets: List<ELKData>?): SliderSectionData = copy(widgets = newWigets)
    /**
     * Both a null list and an empty list give false. For example, widgets = emptyList() makes
     * isFill false, and a list with one element makes it true.
     */
    override val isFill: Boolean get() = !widgets.isNullOrEmpty()
    override fun toString(): String =
        "ELKSliderSection(load=$load, loadLite=$loadLite, widgetName=$widgetName, isLiteELK=$literELK, widgets=$widgets, offersUrl=$offersUrl, autoScroll=$autoScroll, showTime=$showTime)"
}
