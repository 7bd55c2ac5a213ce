/*
 * Immutable ELKData item with type "TableSection", holding title, icon and divider strings and an
 * optional widget list.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

data class ELKTableSection(
  val title: String?,
  val icon: String?,
  val divider: String?,
  override val load: String?,
  override val loadLite: String?,
  override val widgetName: String?,
  override val isLiteELK: Boolean,
  override val widgets: List<ElkDataCanContainedInWidgets>?,
) : ELKData {
  override val type: String get() = "TableSection"
  /**
   * Null or empty widgets make isFill false.
   */
  override val isFill: Boolean get() = !widgets.isNullOrEmpty()
  override fun replaceWidgets(widgets: List<ELKData>?) = copy(widgets = widgets)
}
