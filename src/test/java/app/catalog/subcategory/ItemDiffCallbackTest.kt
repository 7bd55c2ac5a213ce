package app.catalog.subcategory

import catalog.CategoryDto
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ItemDiffCallbackTest {

    @Test
    fun subcategoriesMatchByCurrentFlagAndRebindOnlyOnANewCategoryId() {
        val callback = ItemDiffCallback(0)
        val item = SubcategoryItem(CategoryDto("7", "Vitamins"), false)
        val renamed = SubcategoryItem(CategoryDto("7", "Vitamins and minerals"), false)

        assertFalse(callback.areItemsTheSame(item, SubcategoryItem(item.category, true)))
        assertTrue(callback.areContentsTheSame(item, renamed))
        assertFalse(callback.areContentsTheSame(item, SubcategoryItem(CategoryDto("8", "Vitamins"), false)))
        assertNull(callback.getChangePayload(item, renamed))
    }
}
