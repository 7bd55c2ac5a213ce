/*
 * Holds the catalog screen's view state: the scroll direction and two category hierarchies, with
 * value equality over all three.
 */
package app.catalog

import query.HierarchyItem
import app.sheet.ViewState

class CatalogState : ViewState() {
    var isProductsScrollDirectionUp = false
    /**
     * Both lists must be assigned before equals, hashCode, toString or lastHierarchyItem is used.
     * Otherwise an UninitializedPropertyAccessException is thrown.
     */
    lateinit var hierarchy: List<HierarchyItem>
    lateinit var modalSubHierarchy: List<HierarchyItem>

    /**
     * Null when the hierarchy is empty (CatalogFragment.handleState reads it with ?.).
     */
    val lastHierarchyItem: HierarchyItem?
        get() = hierarchy.lastOrNull()

    /**
     * Only these three fields count; anything ViewState holds is ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CatalogState) return false
        return isProductsScrollDirectionUp == other.isProductsScrollDirectionUp &&
            hierarchy == other.hierarchy &&
            modalSubHierarchy == other.modalSubHierarchy
    }

    override fun hashCode(): Int {
        var result = isProductsScrollDirectionUp.hashCode()
        result = 31 * result + hierarchy.hashCode()
        result = 31 * result + modalSubHierarchy.hashCode()
        return result
    }

    override fun toString(): String =
        "State(isProductsScrollDirectionUp=$isProductsScrollDirectionUp, hierarchy=$hierarchy, modalSubHierarchy=$modalSubHierarchy)"
}
