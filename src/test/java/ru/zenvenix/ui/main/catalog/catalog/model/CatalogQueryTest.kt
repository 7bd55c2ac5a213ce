package ru.zenvenix.ui.main.catalog.catalog.model

import com.quarovex.roundTrip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CatalogQueryTest {

    @Test
    fun adjustQueryChangesOnlySearchRoots() {
        assertEquals(SearchParam("aspirin"), CatalogQuery(SearchParam("asp")).adjustQuery("aspirin").root)
        assertEquals(
            ListSearchParam(listOf("1", "2"), "new"),
            CatalogQuery(ListSearchParam(listOf("1", "2"), "old")).adjustQuery("new").root
        )
        val category = CatalogQuery(CatalogFilter("7", "Vitamins"))
        assertSame(category, category.adjustQuery("new"))
    }

    @Test
    fun compareIgnoresDescAndCreationTime() {
        val query = CatalogQuery(CatalogFilter("7", "Vitamins"), sort = "price", createdAt = 1L)
        assertTrue(query.compare(query.copy(desc = true, createdAt = 2L)))
        assertFalse(query.compare(query.copy(sort = "name")))
        assertFalse(query.compare(query.copy(appLinkFilters = AppLinkFilters(manufacturer = "Acme"))))
        assertFalse(query.compare(null))
    }

    @Test
    fun appLinkFilterIsResetOnlyWhenSelected() {
        val query = CatalogQuery(BrandParam, appLinkFilters = AppLinkFilters("Acme", "ibuprofen"))
        assertSame(query, query.resetAppLinkFilters(CatalogQuery.APP_LINK_FILTER_MANUFACTURER_ID, false))
        val reset = query.resetAppLinkFilters(CatalogQuery.APP_LINK_FILTER_MANUFACTURER_ID, true)
        assertNull(reset.appLinkFilters?.manufacturer)
        assertEquals("ibuprofen", reset.appLinkFilters?.activeIngredient)
    }

    @Test
    fun facetParamsSurviveParcelling() {
        val facet = FacetParam(
            PriceParam("price", 1.0, 100.0, 5.0, 50.0),
            listOf(SelectParam("brand", "Brand", listOf(OptionParam("Acme", true), OptionParam("Other", false))))
        )
        val query = CatalogQuery(SearchParam("tea"), facet = facet)
        val read = roundTrip({ it.writeParcelable(query, 0) }) { it.readParcelable(CatalogQuery::class.java.classLoader, CatalogQuery::class.java) }
        assertEquals(query, read)
    }
}
