package ru.zenvenix.ui.main.catalog.catalog.model

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Root of a search limited to the given product ids; adjustQuery keeps the items.
 */
@Keep
@Parcelize
data class ListSearchParam(val items: List<String>, val query: String?) : RootParam()
