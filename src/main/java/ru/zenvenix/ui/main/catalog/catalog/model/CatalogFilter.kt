package ru.zenvenix.ui.main.catalog.catalog.model

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Root of one category of the catalog, by its id and name.
 */
@Keep
@Parcelize
data class CatalogFilter(val id: String, val name: String) : RootParam()
