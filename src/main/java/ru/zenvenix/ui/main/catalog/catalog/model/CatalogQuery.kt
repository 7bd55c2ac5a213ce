/*
 * Immutable catalog request built from a root param, a sort field with direction, optional
 * app-link filters and an optional facet. Each adjust, reset and clone method returns a copy, and
 * most of them stamp a fresh createdAt, so two queries with equal content still differ under
 * data-class equals. For a content check, compare looks at root, sort, facet and both app-link
 * filter values, and leaves out createdAt.
 */
package ru.zenvenix.ui.main.catalog.catalog.model

import android.os.Parcelable

import androidx.annotation.Keep


import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CatalogQuery(
    val root: RootParam,
    val sort: String? = null,
    val appLinkFilters: AppLinkFilters? = null,
    val desc: Boolean = false,
    val facet: FacetParam? = null,
    val createdAt: Long = System.currentTimeMillis()
) : Parcelable {

    /**
     * Создаёт копию того же запроса, но с новой затравкой
     */
    fun adjustFacet(transform: (FacetParam.() -> FacetParam)) = copy(
        facet = (facet ?: FacetParam()).transform(),
        createdAt = System.currentTimeMillis()
    )

    /**
     * Only the search text changes here. SearchParam and ListSearchParam get the new query, and
     * ListSearchParam keeps its items. Every other root returns this unchanged, and unlike the
     * other copies, createdAt is kept.
     */
    fun adjustQuery(query: String) = when (root) {
        is SearchParam ->
            copy(root = SearchParam(query))

        is CategoryParam, is BrandParam, is CatalogFilter ->
            this

        is ListSearchParam ->
            copy(root = ListSearchParam(root.items, query))
    }

    /**
     * Создаёт копию того же запроса, но с новыми сортировками
     */
    fun adjustSort(sort: String?, desc: Boolean) = copy(
        sort = sort,
        desc = desc,
        createdAt = System.currentTimeMillis()
    )

    /**
     * Создаёт копию того же запроса, но с новой временной меткой
     */
    fun cloneQuery() = copy(
        createdAt = System.currentTimeMillis()
    )

    fun compare(query: CatalogQuery?): Boolean = when {
        query == null -> false
        root != query.root -> false
        sort != query.sort -> false
        facet != query.facet -> false
        // The ?. access treats a null appLinkFilters like one whose values are both null, so null
        // and AppLinkFilters() compare as equal.
        appLinkFilters?.manufacturer != query.appLinkFilters?.manufacturer -> false
        appLinkFilters?.activeIngredient != query.appLinkFilters?.activeIngredient -> false
        else -> true
    }

    /**
     * Создаёт копию того же запроса, но без AppLink фильтров, которые выбирает пользователь
     */
    fun resetAppLinkFilters(id: String, isSelected: Boolean): CatalogQuery {

        // Only a selected id clears its filter. An unknown id or isSelected false returns this
        // with the old createdAt. When appLinkFilters is null, the copy still gets a new
        // createdAt.
        when {
            id == FILTER_ACTIVE_INGREDIENT_ID && isSelected -> {
                return copy(
                    appLinkFilters = appLinkFilters?.copy(activeIngredient = null),
                    createdAt = System.currentTimeMillis()
                )
            }

            id == APP_LINK_FILTER_MANUFACTURER_ID && isSelected -> {
                return copy(
                    appLinkFilters = appLinkFilters?.copy(manufacturer = null),
                    createdAt = System.currentTimeMillis()
                )
            }

            else -> {
                return this
            }
        }

    }

    /**
     * Создаёт копию того же запроса, но без затравки
     */
    fun resetFacet() = copy(
        facet = null,
        createdAt = System.currentTimeMillis()
    )

    /**
     * These ids are matched with a case-sensitive == in resetAppLinkFilters, so callers must pass
     * exactly these strings.
     */
    companion object {
        const val APP_LINK_FILTER_MANUFACTURER_ID = "manufacturer"
        const val FILTER_ACTIVE_INGREDIENT_ID = "activeingredient"
    }
}
