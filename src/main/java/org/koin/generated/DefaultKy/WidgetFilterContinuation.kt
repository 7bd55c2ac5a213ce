/*
 * Computes the next UI state for the current ELK root: it picks the filtered data registered for
 * the root's key, strips hidden and removed child widgets, prepares the result, derives the
 * expand, part and compact-expand flags, and passes everything to applyState. A root with no key
 * that is not a fill widget is also marked loading in UiRamStorage under its string form.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

internal suspend fun ElkWidgetsModel.filterWidgets(
  hiddenKeys: HashMap<String?, Boolean>,
  visibleKeys: HashMap<String?, Boolean>,
  keyToFilteredData: HashMap<String?, ELKData>,
  removedKeys: Set<String>,
  partner: PartnerProperty,
) {
  val previousData = this.uiState.value.data
  val baseData = this.elkData.value
  val currentKey = this.keyOf(baseData)
  // A root without a key is looked up by its toString() form, the same fallback that is used for
  // children below.
  val lookupKey = currentKey ?: baseData.toString()
  val nextKeyValue = visibleKeys[lookupKey] ?: false
  val nextPartValue = hiddenKeys[lookupKey] ?: false
  val filteredData = keyToFilteredData[lookupKey] ?: baseData
  // Hidden children are dropped unless they are also marked visible; fill widgets always stay
  val withoutHiddenChildren =
    if (filteredData.widgets.isNullOrEmpty()) {
      filteredData
    } else {
      // A child is dropped only if it is hidden under its key or string form and visible under
      // neither; for example, hidden[k]=true with visible[k] unset drops it, while visible[k]=true
      // keeps it.
      val kept = filteredData.widgets?.filter { child ->
        child.isFill ||
          !((hiddenKeys[keyOf(child)] == true || hiddenKeys[child.toString()] == true) &&
            visibleKeys[keyOf(child)] != true &&
            visibleKeys[child.toString()] != true)
      }
      if (filteredData.widgets != kept) filteredData.replaceWidgets(kept) else filteredData
    }
  val withoutRemovedKeys =
    if (removedKeys.isEmpty() || withoutHiddenChildren.widgets.isNullOrEmpty()) {
      withoutHiddenChildren
    } else {
      val kept = withoutHiddenChildren.widgets?.filterNot { child ->
        removedKeys.contains(child.toString())
      }
      withoutHiddenChildren.replaceWidgets(kept)
    }
  val finalData = this.prepareWidgets(withoutRemovedKeys)
  val expandFinalValue =
    filteredData is ExpandableElkData &&
      !finalData.widgets.isNullOrEmpty() &&
      shouldShow(finalData, visibleKeys)
  // When the previous data was expandable, the part flag is recomputed from the final widgets, and
  // it is forced false whenever the root itself is marked visible.
  val nextPartFinalValue =
    if (previousData is ExpandableElkData) {
      !nextKeyValue && hasHiddenChildren(finalData, hiddenKeys, visibleKeys)
    } else {
      nextPartValue
    }
  if (keyOf(filteredData) == null && !filteredData.isFill) {
    val source = this.dependencies.scopeHolder.scopeSource as UiRamStorage
    source.setLoadingByLink(filteredData.toString(), true)
  }
  this.applyState(
    newExpandData = nextKeyValue,
    newIsPart = nextPartFinalValue,
    newIsCompactExpand = expandFinalValue,
    partner = partner,
    data = finalData,
  )
}
