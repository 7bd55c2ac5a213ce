package ru.zenvenix.ui.main.catalog.catalog.model

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Root of a text search; CatalogQuery.adjustQuery replaces the query.
 */
@Keep
@Parcelize
data class SearchParam(val query: String?) : RootParam()
