package advertisement.args

import org.robolectric.RuntimeEnvironment
import android.content.Context
import app.requests.RequestCountRecord
import app.requests.StockAvailability
import app.store.models.BadgeFactory
import app.store.models.ResourceProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import product.model.PriceDomainModel
import product.model.ProductDomainModel
import product.model.StockCounter
import ru.zenvenix.R
import ru.zenvenix.ui.main.store_selection.dialogs.store_info.ItemViewType

@RunWith(RobolectricTestRunner::class)
class ProductPresentationMapperTest {

    private val mapper = ProductPresentationMapper(ResourceProvider(), BadgeFactory())
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun product(base: Double, obtain: StockCounter?) = ProductDomainModel(
        "1", "ext1", "Aspirin", "img", PriceDomainModel("p1", base, null, null, null), null, 2, obtain,
        null, null, null, null, null, emptyList(), emptyList(), null, false, false, null, null
    )

    @Test
    fun stockRowsSkipZeroCountsAndKeepTheirOrder() {
        val model = mapper.mapProduct(
            product(1500.0, StockCounter(1, 0, false, true)),
            StockAvailability(2, RequestCountRecord(0, "", ""), 1, 3),
            withStockInfo = true, isFirst = false, isSelected = false, viewType = ItemViewType.HORIZONTAL,
            onClick = { }, onFavoriteClick = { }, onBuyOneClick = null, date = "",
            counter = app.counter.CounterState(5, 0, 2, true, null), withShippingLabel = false,
            isBundle = false, onReplaceOnBundleClick = { }, isLabelsVisible = false
        )
        assertEquals(listOf(R.color.stock_info_available_text, R.color.stock_info_unavailable_text), model.stockInfo.map { it.color })
        assertEquals("In stock: 2 pcs", model.stockInfo[0].text.resolve(context).toString())
        assertEquals("1 500 ₽", model.price.value.resolve(context).toString())
        // 1 unavailable of 3 expected keeps the product placeholder.
        assertEquals(true, model.image!!.isActive)
        assertEquals(true, model.isOneClickVisible)
    }

    @Test
    fun counterIsCappedAtZeroOnlyWhenOutOfStock() {
        fun max(p: ProductDomainModel) =
            mapper.mapProductWithoutStockInfo(p, isFirst = true, onClick = { }, onFavoriteClick = { }).counter.maxValue
        assertEquals(0, max(product(0.0, StockCounter(3, 3, false, false))))
        assertEquals(0, max(product(100.0, StockCounter(0, 0, false, false))))
        assertEquals(Int.MAX_VALUE, max(product(100.0, StockCounter(0, 5, false, false))))
        assertEquals(Int.MAX_VALUE, max(product(100.0, null)))
    }
}
