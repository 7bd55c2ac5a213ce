package product.mapping

import app.state4.HexColor
import app.state4.ResColor
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import product.model.ProductDomainModel
import products.ProductPriceMapper
import ru.zenvenix.R
import ru.zenvenix.data.network.response.ProductsResponse

class ProductMapperTest {

    private val json = """
        {"products": [
          {"id": "p1", "extId": "A-1", "name": "Aspirin", "productType": "BUNDLE",
           "price": {"priceId": "pr1", "base": 120.5, "crossed": 150.0},
           "labels": [{"code": "new", "colorBackground": "#112233", "colorText": "", "name": "New"}],
           "bundles": [{"id": "p3", "name": "Bandage"}, {"id": "p4"}]},
          {"id": "p2", "price": {"base": 10.0}},
          {"id": "p5", "name": "Vitamin C", "price": {"base": 10.0}}
        ], "total": 3}
    """.trimIndent()

    @Suppress("UNCHECKED_CAST")
    @Test
    fun productsWithoutNameAreDroppedAndTheRestMapped() {
        val response = Gson().fromJson(json, ProductsResponse::class.java)
        val products = ProductsResponseMapper(ProductMapper(ProductPriceMapper())).toModel(response) as List<ProductDomainModel>

        assertEquals(listOf("p1", "p5"), products.map { it.id })
        val first = products[0]
        assertEquals(120.5, first.price!!.base, 0.0)
        assertEquals(150.0, first.price!!.crossed!!, 0.0)
        assertTrue(first.isBundle)
        assertEquals(HexColor("#112233"), first.labels!![0].colorBackground)
        assertEquals(ResColor(R.color.item_catalog_product_label_text), first.labels!![0].colorText)
        // The bundle's product without a name is dropped like a top-level one.
        assertEquals(listOf("p3"), first.bundles!!.products.map { it.id })
        // A price without its id is no price.
        assertNull(products[1].price)
    }
}
