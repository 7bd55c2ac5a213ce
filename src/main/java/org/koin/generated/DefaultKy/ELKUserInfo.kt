/*
 * Immutable user-info widget data whose type is always "UserInfo". It can be rebuilt with a
 * different child widget list while every other field stays the same.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

data class ELKUserInfo(
    val title: String?,
    val icon: String?,
    val badge: String?,
    val iconSize: Int?,
    val initials: String?,
    val value: String?,
    override val click: ClickData?,
    override val load: String?,
    override val loadLite: String?,
    override val widgetName: String?,
    override val isLiteELK: Boolean,
    override val widgets: List<ELKData?>?,
) : ELKData, ELKLoadable {

    override val type: String get() = "UserInfo"

    /**
     * iconSize, click and the load fields never make it filled; a non-null but empty widgets list
     * counts as no widgets.
     */
    override val isFill: Boolean get() {
        return title != null ||
                icon != null ||
                badge != null ||
                initials != null ||
                value != null ||
                !widgets.isNullOrEmpty()
    }

    override fun replaceWidgets(widgets: List<ELKData>?): ELKData {
        // Only the widget list changes in the returned copy.
        return copy(widgets = widgets)
    }
}
